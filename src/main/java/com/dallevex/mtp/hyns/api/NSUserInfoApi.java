/*
 * Lets the app change the app source the links sign in with, and defines NSUserInfo, the immutable
 * user identity that the configuration carries and only its Builder can create.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.hysignal.HySignalProtocol;

/**
 * The user the network service signs its links in as.
 */
@NSApi(HySignalProtocol.class)
public interface NSUserInfoApi {

    /**
     * The app source the links sign in with from now on.
     */
    void updateAppSrc(String appSrc);

    class NSUserInfo {
        public final long uid;
        public final boolean login;
        public final String token;
        public final int tokenType;

        /**
         * Private, so every NSUserInfo comes from Builder.build, which copies the builder's
         * current values.
         */
        private NSUserInfo(Builder builder) {
            this.uid = builder.uid;
            this.login = builder.login;
            this.token = builder.token;
            this.tokenType = builder.tokenType;
        }

        public static class Builder {
            /**
             * Fields left unset stay at uid 0, not logged in and token type 0; HalConfigWrapper's
             * builder uses such an empty info by default.
             */
            private long uid;
            private boolean login;
            /**
             * Starts empty rather than null; setToken(null) still stores null.
             */
            private String token = "";
            private int tokenType;

            public Builder setUid(long uid) {
                this.uid = uid;
                return this;
            }

            public Builder setLogin(boolean login) {
                this.login = login;
                return this;
            }

            public Builder setToken(String token) {
                this.token = token;
                return this;
            }

            public Builder setTokenType(int tokenType) {
                this.tokenType = tokenType;
                return this;
            }

            public NSUserInfo build() {
                return new NSUserInfo(this);
            }
        }
    }
}
