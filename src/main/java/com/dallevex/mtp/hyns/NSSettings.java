package com.dallevex.mtp.hyns;

/**
 * Per-call settings: the timeout in milliseconds and how many times a call that failed in the
 * network is sent again. A channel given to the builder is not kept.
 */
public class NSSettings {

    public static final int DEFAULT_TIME_OUT = 15000;

    private final int timeOut;
    private final int retryCount;

    private NSSettings(Builder builder) {
        this.timeOut = builder.timeOut;
        this.retryCount = builder.retryCount;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public static class Builder {
        private int timeOut = DEFAULT_TIME_OUT;
        private int retryCount = 0;

        public Builder timeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder channel(int channel) {
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public NSSettings build() {
            return new NSSettings(this);
        }
    }
}
