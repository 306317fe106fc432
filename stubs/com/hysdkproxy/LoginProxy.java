// Stand-in for the HY account SDK's login proxy (not served): a local account service. SMS codes go to the log, accounts
// (id derived from the phone or name) are kept in preferences, each login issues a fresh token; results reach the handlers.
package com.hysdkproxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.sydarel.HuyaAuth;
import com.sydarel.bean.ResBindAuth;
import com.sydarel.bean.ResGetTicket;
import com.sydarel.bean.ResHeader;
import com.sydarel.bean.ThirdLoginOption;
import com.sydarel.core.AuthEvent;
import com.sydarel.core.LoginEvent;
import com.sydarel.handler.ProxyEventHandlerEx;
import com.sydarel.inter.HuyaAuthCallBack;
import com.sydarel.inter.IRegTrustCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class LoginProxy {
    static final String TAG = "HYAccountStandIn";
    private static final LoginProxy INSTANCE = new LoginProxy();
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static final int TOKEN_TYPE = 1;

    private final List<Handler> handlers = new CopyOnWriteArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private Context context;
    private ResGetTicket defaultToken;
    private String passport = "";
    private long loginTime;
    private boolean forbidLog = true;

    public static LoginProxy getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.context = context.getApplicationContext();
    }

    public void setDeveloper(boolean developer) {
    }

    public void setForbidLog(boolean forbidLog) {
        this.forbidLog = forbidLog;
    }

    public void setRegTrustCallBack(IRegTrustCallBack callBack) {
    }

    public void setBypass(int type, int value) {
    }

    public void addHandler(Handler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    /** The ticket of the logged-in account, null when none is. */
    public ResGetTicket getDefaultToken() {
        return defaultToken;
    }

    public String getPassport() {
        return passport;
    }

    public long getLoginTime() {
        return loginTime;
    }

    // ---- SMS codes ----

    public void sendLoginPhoneSms(String phone) {
        post(sendSms(phone));
    }

    public void register_sendsms(String phone) {
        post(sendSms(phone));
    }

    public void findPwd_sendSms(String phone) {
        post(sendSms(phone));
    }

    private AuthEvent.SendSmsEvent sendSms(String phone) {
        AuthEvent.SendSmsEvent event = new AuthEvent.SendSmsEvent();
        String p = normalizePhone(phone);
        if (p == null) {
            return fail(event, 1, "手机号格式错误");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(p, code);
        codeTimes.put(p, System.currentTimeMillis());
        // The stand-in's SMS gateway: the message goes to the log.
        Log.i(TAG, "SMS to " + p + ": code " + code);
        event.uid = String.valueOf(uidFor(p));
        return event;
    }

    /** Null when the code matches the last one sent to p and is still valid (it is then used up), else the reason. */
    private String checkCode(String p, String code) {
        if (code == null || code.trim().isEmpty()) {
            return "请输入验证码";
        }
        String sent = codes.get(p);
        if (sent == null || System.currentTimeMillis() - codeTimes.get(p) > CODE_LIFE_MS) {
            return "验证码已失效，请重新获取";
        }
        if (!sent.equals(code.trim())) {
            return "验证码错误";
        }
        codes.remove(p);
        return null;
    }

    // ---- logins ----

    public void loginPhoneSms(String phone, String code, boolean autoRegister) {
        AuthEvent.LoginEvent event = new AuthEvent.LoginEvent();
        String p = normalizePhone(phone);
        if (p == null) {
            post(fail(event, 1, "手机号格式错误"));
            return;
        }
        String error = checkCode(p, code);
        if (error != null) {
            post(fail(event, 1, error));
            return;
        }
        JSONObject account = account(uidFor(p));
        if (account == null) {
            account = newAccount(p, p);
        }
        post(login(uidFor(p), account));
    }

    public void register_sms(String phone, String code, String passwordSha1) {
        AuthEvent.LoginEvent event = new AuthEvent.LoginEvent();
        String p = normalizePhone(phone);
        if (p == null) {
            post(fail(event, 1, "手机号格式错误"));
            return;
        }
        String error = checkCode(p, code);
        if (error == null && account(uidFor(p)) != null) {
            error = "该账号已注册";
        }
        if (error != null) {
            post(fail(event, 1, error));
            return;
        }
        JSONObject account = newAccount(phone, p);
        put(account, "pwd", passwordSha1);
        post(login(uidFor(p), account));
    }

    public void loginPassport(String name, String passwordSha1, boolean autoRegister) {
        long uid = uidFor(accountKey(name));
        JSONObject account = account(uid);
        AuthEvent.LoginEvent event = new AuthEvent.LoginEvent();
        if (account == null || !account.optString("pwd").equals(passwordSha1)) {
            post(fail(event, 1, "账号或密码错误"));
            return;
        }
        post(login(uid, account));
    }

    /** Logs in with the credential kept from the account's last login on this device. */
    public void credLogin(long uid, boolean autoLogin) {
        credLoginChecked(uid, null);
    }

    void credLoginChecked(long uid, String cred) {
        JSONObject account = account(uid);
        AuthEvent.LoginEvent event = new AuthEvent.LoginEvent();
        if (account == null || account.optString("cred").isEmpty()
                || (cred != null && !cred.equals(account.optString("cred")))) {
            post(fail(event, 1, "登录凭证已失效，请重新登录"));
            return;
        }
        post(login(uid, account));
    }

    /** One-key login: the operator token names the phone it was issued for. */
    public void loginMobileToken(int operatorType, String token) {
        String p = null;
        try {
            String text = new String(Base64.decode(token.substring(3), Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
            p = token.startsWith("STI") ? normalizePhone(text.substring(0, text.indexOf(':'))) : null;
        } catch (RuntimeException e) {
            // not a token of the operator's service
        }
        AuthEvent.LoginEvent event = new AuthEvent.LoginEvent();
        if (p == null) {
            post(fail(event, 1, "一键登录认证失败"));
            return;
        }
        JSONObject account = account(uidFor(p));
        if (account == null) {
            account = newAccount(p, p);
        }
        post(login(uidFor(p), account));
    }

    /** QQ/WeChat login: an open id bound to an account logs it in; an unbound one asks for a phone (2001). */
    public void loginThirdParty(int udbType, String token, ThirdLoginOption option) {
        AuthEvent.LoginEvent event = new AuthEvent.LoginEvent();
        if (token == null || token.isEmpty() || option == null || option.partnerUid == null || option.partnerUid.isEmpty()) {
            post(fail(event, 1, "第三方授权失败"));
            return;
        }
        long uid = prefs().getLong("bind:" + udbType + ":" + option.partnerUid, 0);
        JSONObject account = uid == 0 ? null : account(uid);
        if (account == null) {
            post(fail(event, 2001, "请绑定手机号"));
            return;
        }
        post(login(uid, account));
    }

    /** Binds a QQ/WeChat open id to the logged-in account. */
    public void bindThirdParty(String token, String openId, int udbType, HuyaAuthCallBack<ResBindAuth> callBack) {
        ResHeader header;
        if (defaultToken == null) {
            header = new ResHeader(1, "未登录");
        } else if (token == null || token.isEmpty() || openId == null || openId.isEmpty()) {
            header = new ResHeader(2, "第三方授权失败");
        } else {
            prefs().edit().putLong("bind:" + udbType + ":" + openId, defaultToken.getUid()).apply();
            header = new ResHeader(0, "");
        }
        ResBindAuth res = new ResBindAuth(header);
        new Handler(Looper.getMainLooper()).post(() -> callBack.hyCallBack(res));
    }

    public void loginOut() {
        log("logout " + (defaultToken == null ? 0 : defaultToken.getUid()));
        defaultToken = null;
        passport = "";
    }

    // ---- account checks and changes ----

    public void checkUserRegister(String name) {
        AuthEvent.CheckRegisterEvent event = new AuthEvent.CheckRegisterEvent();
        long uid = uidFor(accountKey(name));
        event.uid = String.valueOf(uid);
        post(account(uid) == null ? event : fail(event, 1, "该账号已注册"));
    }

    public void checkPwdFP(String name) {
        AuthEvent.CheckModPwdEvent event = new AuthEvent.CheckModPwdEvent();
        long uid = uidFor(accountKey(name));
        event.uid = String.valueOf(uid);
        post(account(uid) != null ? event : fail(event, 1, "账号不存在"));
    }

    public void findPwd_verifySms(String phone, String code, String extra) {
        AuthEvent.VerifySmsCodeEvent event = new AuthEvent.VerifySmsCodeEvent();
        String p = normalizePhone(phone);
        String error = p == null ? "手机号格式错误" : checkCode(p, code);
        if (error == null) {
            verifiedPhones.add(p);
        }
        post(error == null ? event : fail(event, 1, error));
    }

    /** Sets a new password once a code sent to the account's phone was verified. */
    public void findPwd(String name, String newPasswordSha1) {
        AuthEvent.SmsModPwdEvent event = new AuthEvent.SmsModPwdEvent();
        long uid = uidFor(accountKey(name));
        JSONObject account = account(uid);
        event.uid = String.valueOf(uid);
        if (account == null || !verifiedPhones.remove(account.optString("phone"))) {
            post(fail(event, 1, "请先验证手机号"));
            return;
        }
        put(account, "pwd", newPasswordSha1);
        save(uid, account);
        post(event);
    }

    public void bindMobile_VerifySms(long uid, String phone, String code, String extra) {
        AuthEvent.VerifySmsCodeEvent event = new AuthEvent.VerifySmsCodeEvent();
        event.uid = String.valueOf(uid);
        JSONObject account = account(uid);
        String p = normalizePhone(phone);
        String error = account == null ? "账号不存在" : p == null ? "手机号格式错误" : checkCode(p, code);
        if (error != null) {
            post(fail(event, 1, error));
            return;
        }
        put(account, "phone", p);
        save(uid, account);
        post(event);
    }

    // ---- session data ----

    /** Re-issues the ticket of the logged-in account; null for another uid. */
    public ResGetTicket getToken(long uid) {
        if (defaultToken == null || defaultToken.getUid() != uid) {
            return null;
        }
        defaultToken = new ResGetTicket(uid, newToken(), TOKEN_TYPE);
        return defaultToken;
    }

    public String getH5Info() {
        return h5Info(false);
    }

    public String getH5InfoEx() {
        return h5Info(true);
    }

    private String h5Info(boolean withToken) {
        JSONObject root = new JSONObject();
        JSONObject header = new JSONObject();
        JSONObject data = new JSONObject();
        JSONObject app = new JSONObject();
        JSONObject account = defaultToken == null ? null : account(defaultToken.getUid());
        put(header, "ret", account == null ? 1 : 0);
        put(header, "description", account == null ? "未登录" : "");
        put(root, "header", header);
        if (account != null) {
            put(app, "uid", defaultToken.getUid());
            put(app, "cred", account.optString("cred"));
            if (withToken) {
                put(app, "token", defaultToken.getToken());
                put(app, "passport", passport);
            }
            put(data, "apploginData", app);
            put(root, "loginData", data);
        }
        return root.toString();
    }

    /** A 6-digit one-time password from the session token, changing every 30 s; "" when logged out. */
    public String getHyOtp() {
        if (defaultToken == null) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(defaultToken.getToken().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] h = mac.doFinal(Long.toString(System.currentTimeMillis() / 30000).getBytes(StandardCharsets.UTF_8));
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format(Locale.US, "%06d", bin % 1000000);
        } catch (Exception e) {
            return "";
        }
    }

    /** The url with the session's uid and ticket added; unchanged when logged out. */
    public String getBusinessUrl(String url, String appId, String version, String biz) {
        if (defaultToken == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("uid", String.valueOf(defaultToken.getUid()))
                .appendQueryParameter("ticket", defaultToken.getToken())
                .appendQueryParameter("appid", appId)
                .appendQueryParameter("version", version)
                .appendQueryParameter("biz", biz);
        return builder.build().toString();
    }

    public LoginDataCookies getLoginDataCookies(long uid) {
        return new LoginDataCookies(defaultToken != null && defaultToken.getUid() == uid ? defaultToken.getToken() : "");
    }

    public static class LoginDataCookies {
        private final String biztoken;

        LoginDataCookies(String biztoken) {
            this.biztoken = biztoken;
        }

        public String getBiztoken() {
            return biztoken;
        }
    }

    // ---- internals ----

    private AuthEvent.LoginEvent login(long uid, JSONObject account) {
        String cred = newToken();
        put(account, "cred", cred);
        save(uid, account);
        defaultToken = new ResGetTicket(uid, newToken(), TOKEN_TYPE);
        passport = account.optString("name");
        loginTime = System.currentTimeMillis();
        AuthEvent.LoginEvent event = new AuthEvent.LoginEvent();
        event.uid = String.valueOf(uid);
        event.passport = passport;
        event.credit = cred;
        event.mobileMask = mask(account.optString("phone"));
        return event;
    }

    private JSONObject newAccount(String name, String phone) {
        JSONObject account = new JSONObject();
        put(account, "name", name);
        put(account, "phone", phone);
        return account;
    }

    private void post(AuthEvent.AuthBaseEvent event) {
        log(event.getClass().getSimpleName() + " uid=" + event.uid + " uiAction=" + event.uiAction + " " + event.description);
        for (Handler handler : handlers) {
            handler.obtainMessage(LoginEvent.MSG_AUTH_RES, new ProxyEventHandlerEx.ProxyLoginResNGEvent(event)).sendToTarget();
        }
    }

    private static <E extends AuthEvent.AuthBaseEvent> E fail(E event, int errCode, String description) {
        event.uiAction = errCode == 2001 ? 2 : 1;
        event.errCode = errCode;
        event.description = description;
        return event;
    }

    void log(String msg) {
        if (!forbidLog) {
            HuyaAuth.getInstance().log(msg);
        }
    }

    /**
     * Digits only, with the country code in front: "086"/"0086"/"+86" numbers and bare 11-digit numbers become
     * "86" + a mainland mobile number (1 then 10 digits), "00"/"+" numbers keep their country code (7 to 15 digits).
     * Null when malformed.
     */
    static String normalizePhone(String phone) {
        if (phone == null) {
            return null;
        }
        String s = phone.replaceAll("[\\s-]", "");
        if (s.startsWith("+")) {
            s = "00" + s.substring(1);
        }
        if (!s.matches("\\d+")) {
            return null;
        }
        if (s.startsWith("0086")) {
            s = "86" + s.substring(4);
        } else if (s.startsWith("086")) {
            s = "86" + s.substring(3);
        } else if (s.startsWith("00")) {
            s = s.substring(2);
        } else if (s.length() == 11) {
            s = "86" + s;
        }
        if (s.startsWith("86")) {
            return s.matches("861[3-9]\\d{9}") ? s : null;
        }
        return s.length() >= 7 && s.length() <= 15 ? s : null;
    }

    private static String accountKey(String name) {
        String p = normalizePhone(name);
        return p != null ? p : name == null ? "" : name.trim();
    }

    /** The account id of a phone or name: the same input always gives the same id. */
    static long uidFor(String key) {
        CRC32 crc = new CRC32();
        crc.update(key.getBytes(StandardCharsets.UTF_8));
        return 1_000_000_000L + crc.getValue();
    }

    private static String mask(String phone) {
        String n = phone.startsWith("86") ? phone.substring(2) : phone;
        return n.length() < 7 ? n : n.substring(0, 3) + "****" + n.substring(n.length() - 4);
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private JSONObject account(long uid) {
        String json = prefs().getString("acct:" + uid, null);
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    private void save(long uid, JSONObject account) {
        prefs().edit().putString("acct:" + uid, account.toString()).apply();
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The accounts live in the running application's preferences (the one init named when there is none). */
    @SuppressLint("PrivateApi")
    private SharedPreferences prefs() {
        Context app = null;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // not in an app process
        }
        if (app == null) {
            app = context;
        }
        if (app == null) {
            throw new IllegalStateException("LoginProxy.init was not called");
        }
        return app.getSharedPreferences("hy_account_standin", Context.MODE_PRIVATE);
    }
}
