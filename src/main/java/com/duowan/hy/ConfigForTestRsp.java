/*
 * Jce struct holding one string-to-string map at tag 0, the single field that writeTo, readFrom
 * and display all use.
 */
package com.duowan.hy;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Answer to ConfigForTestReq (HYCOMM.GetConfigRsp): the config values.
 */
public class ConfigForTestRsp extends JceStruct {

    public Map<String, String> mpConfig = new HashMap<>();

    @Override
    public void writeTo(JceOutputStream os) {
        // A null map is skipped, so tag 0 is absent from the output.
        if (mpConfig != null) {
            os.write(mpConfig, 0);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream is) {
        // The one-entry sample only tells JceInputStream which key and value types to read.
        Map<String, String> sample = new HashMap<>();
        sample.put("", "");
        mpConfig = (Map<String, String>) is.read(sample, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.mpConfig, "mpConfig");
    }

    public String className() {
        return "HYCOMM.GetConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.GetConfigRsp";
    }
}
