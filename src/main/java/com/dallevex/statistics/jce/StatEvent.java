/*
 * Holds one event as a JCE struct under tags 0 to 4. This is the form in which LiveStaticsicsSdk
 * queues events and uploads them in batches.
 */
package com.dallevex.statistics.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * One reported event: its id and description, its properties (JSON) and common values.
 */
public class StatEvent extends JceStruct {
    /**
     * This one-entry map is only a type sample for readMap, telling it to decode string keys and
     * string values under tag 4.
     */
    private static final Map<String, String> cache_map = new HashMap<>();

    static {
        cache_map.put("", "");
    }

    public String sEid = "";
    public String sEidDesc = "";
    public String sProp = "";
    public long lTime = 0;
    public Map<String, String> mContent = new HashMap<>();

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(sEid, 0);
        os.write(sEidDesc, 1);
        os.write(sProp, 2);
        os.write(lTime, 3);
        os.write(mContent, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sEid = is.read(sEid, 0, false);
        sEidDesc = is.read(sEidDesc, 1, false);
        sProp = is.read(sProp, 2, false);
        lTime = is.read(lTime, 3, false);
        Map<String, String> content = is.readMap(cache_map, 4, false);
        // When readMap gives null, an empty map is used instead, so mContent is never null after
        // reading.
        mContent = content == null ? new HashMap<String, String>() : content;
    }
}
