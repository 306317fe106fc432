package com.dallevex.udb.facelight.utils;

/**
 * The login ticket sent with a verification report: the token and its type.
 */
public class TokenParams {
    private String token;
    private String type;

    public TokenParams(String token, String type) {
        this.token = token;
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }
}
