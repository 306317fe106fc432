// Stand-in for the HY account SDK's third-party login options (not served).
package com.sydarel.bean;

public class ThirdLoginOption {
    public String oauthType;
    /** The user's id on the third-party platform (its open id). */
    public String partnerUid;
}
