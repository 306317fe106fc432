/*
 * Assembles a UniPacket from servant and function names plus named values, with the request stored
 * under the given key name.
 */
package com.duowan.ark.http.v2.wup;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public class WupUtil {

    public static UniPacket createPacket(String servantName, String funcName, String keyName, JceStruct request, Map<String, Object> extras) {


        if(extras == null){
            extras = new HashMap<>();
        }

        // The request goes into the caller's map and replaces any extra already held under
        // keyName.
        extras.put(keyName, request);

        UniPacket packet = buildPacket(servantName, funcName, extras);


        return packet;
    }

    public static UniPacket buildPacket(String servantName, String funcName, Map<String, Object> Extras) {
        UniPacket packet = new UniPacket();
        packet.useVersion3();
        packet.setServantName(servantName);
        packet.setFuncName(funcName);

        // With no extras the packet carries only its names.
        if(Extras != null) {
            for (String key : Extras.keySet()) {
                packet.put(key, Extras.get(key));
            }
        }

        return packet;
    }
}
