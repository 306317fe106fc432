/*
 * A Request is fixed at build time: the constructor copies each builder field once, so changing or
 * reusing the builder afterwards leaves built requests unchanged, apart from the body array, which
 * is shared. fromRequest goes the other way, loading every field of an existing request so that a
 * variant, say the same command on another channel, can be built from it. Only the command id,
 * channel, body and send-only flag have accessors here; the other settings travel with the object
 * as set.
 */
package com.dallevex.mtp.hyns.api;

/**
 * A signalling request: the command id and cgi the server routes it by, the channel (link) it goes
 * on, its body and how it is sent. Made by {@link Builder}; immutable.
 */
public class Request {

    private final int cmdId;
    private final String cgi;
    private final int channel;
    private final int retryCount;
    private final byte[] body;
    private final boolean networkStatusSensitive;
    private final boolean encrypt;
    private final boolean limitFlow;
    private final boolean limitFrequency;
    private final boolean sendOnly;
    private final boolean needStat;
    private final boolean startNoNetFastFail;

    private Request(Builder b) {
        cmdId = b.cmdId;
        cgi = b.cgi;
        channel = b.channel;
        retryCount = b.retryCount;
        // The array is shared, not copied: writing into the array given to body() later changes
        // this request's body.
        body = b.body;
        networkStatusSensitive = b.networkStatusSensitive;
        encrypt = b.encrypt;
        limitFlow = b.limitFlow;
        limitFrequency = b.limitFrequency;
        sendOnly = b.sendOnly;
        needStat = b.needStat;
        startNoNetFastFail = b.startNoNetFastFail;
    }

    public int cmdId() {
        return cmdId;
    }

    public int channel() {
        return channel;
    }

    public byte[] body() {
        return body;
    }

    public boolean isSendOnly() {
        return sendOnly;
    }

    public static class Builder {
        private int cmdId;
        private String cgi = "";
        /**
         * Requests go on channel 2 unless channel() is called.
         */
        private int channel = 2;
        private int retryCount;
        /**
         * An empty body rather than null, so body() is non-null unless body(null) is called.
         */
        private byte[] body = new byte[0];
        private boolean networkStatusSensitive;
        private boolean encrypt;
        /**
         * Flow and frequency limits, stats and the no-network fast fail are on by default;
         * networkStatusSensitive, encrypt and sendOnly start off.
         */
        private boolean limitFlow = true;
        private boolean limitFrequency = true;
        private boolean sendOnly;
        private boolean needStat = true;
        private boolean startNoNetFastFail = true;

        /**
         * Starts from every setting of request.
         */
        public Builder fromRequest(Request request) {
            cmdId = request.cmdId;
            cgi = request.cgi;
            channel = request.channel;
            retryCount = request.retryCount;
            // The body array is shared with request, so both requests refer to the same bytes.
            body = request.body;
            networkStatusSensitive = request.networkStatusSensitive;
            encrypt = request.encrypt;
            limitFlow = request.limitFlow;
            limitFrequency = request.limitFrequency;
            sendOnly = request.sendOnly;
            needStat = request.needStat;
            startNoNetFastFail = request.startNoNetFastFail;
            return this;
        }

        public Builder cmdId(int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        public Builder cgi(String cgi) {
            this.cgi = cgi;
            return this;
        }

        public Builder channel(int channel) {
            this.channel = channel;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder body(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder networkStatusSensitive(boolean sensitive) {
            this.networkStatusSensitive = sensitive;
            return this;
        }

        public Builder encrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }

        public Builder limitFlow(boolean limitFlow) {
            this.limitFlow = limitFlow;
            return this;
        }

        public Builder limitFrequency(boolean limitFrequency) {
            this.limitFrequency = limitFrequency;
            return this;
        }

        /**
         * A send-only request gets its callback once it is sent; no answer is waited for.
         */
        public Builder isSendOnly(boolean sendOnly) {
            this.sendOnly = sendOnly;
            return this;
        }

        public Builder isNeedStat(boolean needStat) {
            this.needStat = needStat;
            return this;
        }

        public Builder isStartNoNetFastFail(boolean fastFail) {
            this.startNoNetFastFail = fastFail;
            return this;
        }

        /**
         * Each build makes a new Request from the current values; the builder can go on being
         * changed for the next one.
         */
        public Request build() {
            return new Request(this);
        }
    }
}
