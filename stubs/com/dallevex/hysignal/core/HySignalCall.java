// Stand-in for the hysignal long-link SDK (not served): one request made by HySignalClient.newCall.
package com.dallevex.hysignal.core;

import com.dallevex.mtp.hyns.api.Request;

public class HySignalCall {

    private final HySignalClient client;
    private final Request request;

    HySignalCall(HySignalClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    /**
     * Sends the request; the callback runs on the link's thread.
     */
    public void enqueue(Callback callback) {
        client.send(request, callback);
    }
}
