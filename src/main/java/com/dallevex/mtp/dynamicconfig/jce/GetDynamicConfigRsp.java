/*
 * Response struct decoded for DynamicConfigManager. After readFrom, both maps are non-null even
 * when the server omits them, so onConfig and its listener copies always get maps. Tags 0 to 2
 * must match writeTo and the server.
 */
package com.dallevex.mtp.dynamicconfig.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's config: its parameters and the experiments the device is in.
 */
public class GetDynamicConfigRsp extends JceStruct {
    /**
     * A sample entry that tells readMap the key and value types to decode; its contents are never
     * returned.
     */
    private static final Map<String, String> cache_map = new HashMap<>();

    static {
        cache_map.put("", "");
    }

    public int iCode = 0;
    public Map<String, String> mParams = new HashMap<>();
    public Map<String, String> mExperiment = new HashMap<>();

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iCode, 0);
        os.write(mParams, 1);
        os.write(mExperiment, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        iCode = is.read(iCode, 0, false);
        // readMap may yield null for an absent optional tag; null is replaced by an empty map
        // here.
        Map<String, String> params = is.readMap(cache_map, 1, false);
        mParams = params == null ? new HashMap<String, String>() : params;
        Map<String, String> experiment = is.readMap(cache_map, 2, false);
        mExperiment = experiment == null ? new HashMap<String, String>() : experiment;
    }
}
