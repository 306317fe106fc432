package com.dallevex.mtp.httputils;

/**
 * Settings of one {@link NetworkUtil#post} call.
 */
public class NetConfig {
    /** The caller asks for an encrypted body (no cipher is set up here: the body goes as is). */
    public final boolean encryption;
    /** Bodies longer than this many bytes are sent gzip-compressed; 0 or less: never. */
    public final int contentLengthGzip;

    private NetConfig(Builder builder) {
        encryption = builder.encryption;
        contentLengthGzip = builder.contentLengthGzip;
    }

    public static class Builder {
        private boolean encryption;
        private int contentLengthGzip;

        public Builder setEncryption(boolean encryption) {
            this.encryption = encryption;
            return this;
        }

        public Builder setConcentLengthGzip(int length) {
            this.contentLengthGzip = length;
            return this;
        }

        public NetConfig build() {
            return new NetConfig(this);
        }
    }
}
