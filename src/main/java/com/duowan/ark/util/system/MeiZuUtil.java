/*
 * Seeds a static string map, osVersions, with one entry when the class loads.
 */
package com.duowan.ark.util.system;

import java.util.HashMap;
import java.util.Map;

public class MeiZuUtil {

    private static Map<String, String> osVersions = new HashMap<>();

    static {
        osVersions.put("M351", "4.4.4");
    }
}
