/*
 * Keeps one Gson instance shared by every use within CacheAccessor.
 */
package com.duowan.ark.http.v2.test.tools;

import com.google.gson.Gson;

public class CacheAccessor {

    private static final Gson gson = new Gson();
}
