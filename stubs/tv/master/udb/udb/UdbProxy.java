// Stand-in for the UDB login wrapper (not served): static entry points over the stand-in LoginProxy, under the names callers use.
package tv.master.udb.udb;

import android.util.Log;

import com.hysdkproxy.LoginProxy;
import com.sydarel.bean.ResBindAuth;
import com.sydarel.bean.ThirdLoginOption;
import com.sydarel.inter.HuyaAuthCallBack;

import org.json.JSONObject;

public class UdbProxy {
    private static final String TAG = "UdbProxy";

    public static void init() {
        // the stand-in LoginProxy needs no set-up
    }

    public static void logout() {
        LoginProxy.getInstance().loginOut();
    }

    public static void sendSmsCode(String phone) {
        LoginProxy.getInstance().sendLoginPhoneSms(phone);
    }

    public static void loginWithSmsCode(String phone, String code) {
        LoginProxy.getInstance().loginPhoneSms(phone, code, true);
    }

    public static void loginBySmsCode(String phone, String code) {
        loginWithSmsCode(phone, code);
    }

    /** Logs the account in again with the credential of its last login on this device. */
    public static void loginWithUdbId(String udbId) {
        long uid;
        try {
            uid = Long.parseLong(udbId);
        } catch (NumberFormatException e) {
            uid = 0;
        }
        LoginProxy.getInstance().credLogin(uid, true);
    }

    public static void loginByUid(String uid) {
        loginWithUdbId(uid);
    }

    public static void loginWithMobileToken(int operatorType, String token) {
        LoginProxy.getInstance().loginMobileToken(operatorType, token);
    }

    public static void quickLogin(int operatorType, String token) {
        loginWithMobileToken(operatorType, token);
    }

    public static void loginWithThirdParty(int udbType, String token, ThirdLoginOption option) {
        LoginProxy.getInstance().loginThirdParty(udbType, token, option);
    }

    public static void bindThirdParty(int type, String extra, String token, String openId, int udbType,
                                      HuyaAuthCallBack<ResBindAuth> callBack) {
        LoginProxy.getInstance().bindThirdParty(token, openId, udbType, callBack);
    }

    /** The operator's one-key result, reported before the app reads it. */
    public static void onOneKeyAuthResult(int step, JSONObject result) {
        Log.i(TAG, "one-key auth step " + step + ": " + result);
    }

    public static void onQuickLoginToken(int step, JSONObject result) {
        onOneKeyAuthResult(step, result);
    }

    public static void reportAuthResult(int step, JSONObject result) {
        onOneKeyAuthResult(step, result);
    }
}
