// Stand-in for the HY account SDK's auth entry (not served): tickets and login time of the LoginProxy session, H5 data decoding.
package com.sydarel;

import com.hysdkproxy.LoginProxy;
import com.sydarel.bean.ResGetTicket;
import com.sydarel.bean.ResH5Info;
import com.sydarel.bean.ResHeader;
import com.sydarel.inter.IHuyaAuthLogCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class HuyaAuth {
    private static final HuyaAuth INSTANCE = new HuyaAuth();
    private IHuyaAuthLogCallback logCallBack;

    public static HuyaAuth getInstance() {
        return INSTANCE;
    }

    public void setLogCallBack(IHuyaAuthLogCallback callBack) {
        logCallBack = callBack;
    }

    /** Hands one line to the log callback; LoginProxy calls it unless logging is forbidden. */
    public void log(String msg) {
        if (logCallBack != null) {
            logCallBack.onLog(msg);
        }
    }

    /** The ticket of the logged-in account, null when none is. */
    public ResGetTicket getTicket(int type, String appId) {
        return LoginProxy.getInstance().getDefaultToken();
    }

    /** Milliseconds since the epoch of the last login, 0 before any. */
    public long getLoginTime() {
        return LoginProxy.getInstance().getLoginTime();
    }

    /** Parses the JSON of LoginProxy.getH5Info; null when it is not such data. */
    public ResH5Info decodeH5Info(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject header = root.getJSONObject("header");
            ResH5Info info = new ResH5Info();
            info.header = new ResHeader(header.getInt("ret"), header.optString("description"));
            JSONObject data = root.optJSONObject("loginData");
            JSONObject app = data == null ? null : data.optJSONObject("apploginData");
            if (app != null) {
                info.loginData.apploginData = new ResH5Info.AppLoginData();
                info.loginData.apploginData.uid = app.getLong("uid");
                info.loginData.apploginData.cred = app.optString("cred");
            }
            JSONObject yy = data == null ? null : data.optJSONObject("yyloginData");
            if (yy != null) {
                info.loginData.yyloginData = new ResH5Info.YYLoginData();
                info.loginData.yyloginData.yyuid = yy.getLong("yyuid");
                info.loginData.yyloginData.credit = yy.optString("credit");
            }
            return info;
        } catch (JSONException e) {
            return null;
        }
    }
}
