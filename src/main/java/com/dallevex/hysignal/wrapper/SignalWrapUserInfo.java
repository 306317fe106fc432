package com.dallevex.hysignal.wrapper;

/**
 * The user the push long link is verified as: uid, login token and its type.
 */
public class SignalWrapUserInfo {

    public final long uid;
    public final String token;
    public final int tokenType;

    public SignalWrapUserInfo(long uid, String token, int tokenType) {
        this.uid = uid;
        this.token = token;
        this.tokenType = tokenType;
    }
}
