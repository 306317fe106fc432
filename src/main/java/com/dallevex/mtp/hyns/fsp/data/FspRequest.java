/*
 * Command id plus raw body for one request, created only through Builder because the constructor
 * is private. The body array is kept by reference, not copied.
 */
package com.dallevex.mtp.hyns.fsp.data;

public class FspRequest {
    final int cmdId;

    public int getCmdId() {
        return cmdId;
    }

    public byte[] getRequestBody() {
        return requestBody;
    }

    final byte[] requestBody;

    private FspRequest(int cmdId, byte[] requestBody) {
        this.cmdId = cmdId;
        this.requestBody = requestBody;
    }

    public static class Builder {
        /**
         * Defaults to 3, the PROXY_BINARY value in FspCommandConst, so a request built without
         * setCmdId is sent as binary passthrough.
         */
        int cmdId = 3;
        byte[] requestBody;

        public Builder() {}

        public FspRequest build() {
            return new FspRequest(cmdId, requestBody);
        }

        public Builder setCmdId(int cmdId) {
            this.cmdId = cmdId;
            return this;
        }

        public Builder setRequestBody(byte[] requestBody) {
            this.requestBody = requestBody;
            return this;
        }
    }
}
