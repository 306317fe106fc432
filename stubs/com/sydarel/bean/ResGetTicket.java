// Stand-in for the HY account SDK's ticket (not served): the account id and the token issued at its login.
package com.sydarel.bean;

public class ResGetTicket {
    private final long uid;
    private final String token;
    private final int tokenType;

    public ResGetTicket(long uid, String token, int tokenType) {
        this.uid = uid;
        this.token = token;
        this.tokenType = tokenType;
    }

    public long getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public int getTokenType() {
        return tokenType;
    }
}
