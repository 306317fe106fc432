/*
 * Plain holder for an external account's identity and credentials; UserBeanDao writes one per user
 * as Gson JSON in the THIRD_RESULT column and parses it back, so each field here becomes a JSON
 * member of that text.
 */
package com.synolix.ox.bean;

import com.synolix.ox.base.BaseBean;

/**
 * The QQ/WeChat account a user signed in with (THIRD_LOGIN_RESULT table).
 */
public class ThirdLoginResult implements BaseBean {
    /**
     * Gson matches JSON members to these field names, so renaming a field means JSON saved earlier
     * no longer fills it when read.
     */
    private String id;
    private String username;
    private String secret;
    private String token;
    private String avatorUrl;
    /**
     * Kept as a String, not a number or enum, so whatever text is set is stored and returned as
     * is.
     */
    private String gender;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatorUrl() {
        return avatorUrl;
    }

    public void setAvatorUrl(String avatorUrl) {
        this.avatorUrl = avatorUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
