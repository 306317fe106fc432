package com.dallevex.mtp.hyns;

import java.util.Map;

/**
 * Carries the bytes of a call to the server and back. url is where the protocol asks the call to
 * go (null when it has no address of its own); the transporter may send it elsewhere when its
 * settings say so.
 */
public interface NSTransporter {

    /**
     * Sends and waits for the answer.
     */
    Result execute(String url, byte[] body, NSSettings settings) throws NSException;

    /**
     * Sends in the background; the callback runs on the transporter's thread.
     */
    Exchange enqueue(String url, byte[] body, NSSettings settings, Callback callback);

    interface Callback {
        void onResponse(Result result);

        void onError(NSException e);
    }

    /**
     * A call in flight.
     */
    interface Exchange {
        void cancel();
    }

    class Result {
        public final byte[] body;
        public final Map<String, String> headers;

        public Result(byte[] body, Map<String, String> headers) {
            this.body = body;
            this.headers = headers;
        }
    }
}
