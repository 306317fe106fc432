// Stand-in for the HY account SDK's credential login (not served): logs in when the credential matches the account's last login.
package com.hysdkproxy;

public class LoginHYProxy {
    private static final LoginHYProxy INSTANCE = new LoginHYProxy();

    public static LoginHYProxy getInstance() {
        return INSTANCE;
    }

    /** yyCred is the YY credit, appCred the app credential (from getH5Info); either must match. */
    public void credLogin(long uid, String yyCred, String appCred, boolean autoLogin, String extra) {
        LoginProxy.getInstance().credLoginChecked(uid, appCred != null && !appCred.isEmpty() ? appCred : yyCred);
    }
}
