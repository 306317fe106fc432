/*
 * Request struct filled by DynamicConfigManager.queryDynamicConfig. The tags 0 to 2 must agree
 * between writeTo, readFrom and the server.
 */
package com.dallevex.mtp.dynamicconfig.jce;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Asks for the config of an app on a device.
 */
public class GetDynamicConfigReq extends JceStruct {
    public String sAppId = "";
    public String sDeviceId = "";
    public String sUA = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(sAppId, 0);
        os.write(sDeviceId, 1);
        os.write(sUA, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The flag false marks a field as optional, so an absent tag keeps the current value.
        sAppId = is.read(sAppId, 0, false);
        sDeviceId = is.read(sDeviceId, 1, false);
        sUA = is.read(sUA, 2, false);
    }
}
