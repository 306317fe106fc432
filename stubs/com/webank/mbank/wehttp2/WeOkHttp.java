// Stand-in for the face-verification SDK's HTTP client (not served): JSON over OkHttp.
package com.webank.mbank.wehttp2;

import okhttp3.OkHttpClient;

public class WeOkHttp {
    private final OkHttpClient client = new OkHttpClient();

    /** A POST of body as JSON to url, sent by WeReq.execute. */
    public WeReq post(String url, Object body) {
        return new WeReq(client, url, body);
    }
}
