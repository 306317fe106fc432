/*
 * Static helpers for the monitor code that tag metric details with their source, wrap one JCE
 * struct in a UniPacket addressed to a servant and function, and make random identifiers.
 */
package com.duowan.monitor.utility;

import com.duowan.jce.wup.UniPacket;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.UUID;

public class Utils {

    /**
     * Appends a "_from" dimension to every detail. A null dimension list is replaced by a new list
     * that is stored back on the detail. Null or empty input does nothing, and repeated calls add
     * duplicate entries.
     */
    public static void addFromDimension(ArrayList<MetricDetail> details, String from) {
        if (details != null && details.size() > 0) {
            for (MetricDetail detail : details) {
                ArrayList<Dimension> dimensions = detail.getVDimension();
                if (dimensions == null) {
                    dimensions = new ArrayList<Dimension>();
                }
                dimensions.add(new Dimension("_from", from));
                detail.vDimension = dimensions;
            }
        }
    }

    public static UniPacket buildPacket(String servant, String func, String key, JceStruct value) {
        UniPacket packet = new UniPacket(true);
        packet.setServantName(servant);
        packet.setFuncName(func);
        // The struct is stored under the given key.
        packet.put(key, value);
        return packet;
    }

    public static String generateUuid() {
        // Random version-4 UUID in its 36-character text form.
        return UUID.randomUUID().toString();
    }

}
