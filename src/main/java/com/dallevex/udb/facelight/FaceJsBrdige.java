/*
 * Exposes a JavaScript bridge to a web view. The page calls invoke with a function name and JSON
 * params, the work moves to the UI thread, and the matching handler runs. Most handlers build a
 * JSON string and push it back by loading a javascript: URL that calls unifiedResultToWeb(name,
 * value) in the page. Handlers that hand out login data first compare the current page's origin
 * with the configured verify base URL and stay silent on a mismatch. startWbCloudFace instead
 * passes the params to WbCloudFaceVerifyUtils, whose outcome reaches the host app through
 * FaceVerifyProxy rather than the page. Shared settings come from the CommonParams singleton,
 * filled by FaceVerifyProxy.initCfg.
 */
package com.dallevex.udb.facelight;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dallevex.udb.facelight.utils.CommonParams;
import com.dallevex.udb.facelight.utils.Md5Util;
import com.dallevex.udb.facelight.utils.TokenParams;
import com.sydarel.bean.ResGetTicket;
import com.sydarel.util.HuyaAccountSaveUtils;
import com.hysdkproxy.LoginProxy;
import com.tencent.smtt.sdk.WebView;
import com.webank.normal.thread.ThreadOperate;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceJsBrdige {

    private static String TAG = "FaceJsBrdige";

    /**
     * The view that replies are loaded into and whose URL isVerifyPage checks; jsCallWeb skips the
     * reply when it is null.
     */
    private WebView mWebView;

    public FaceJsBrdige(WebView webView) {
        this.mWebView = webView;
    }

    /**
     * Entry point called from page scripts. The work is posted to the UI thread because WebView
     * methods such as getUrl and loadUrl must run there.
     */
    @JavascriptInterface
    public void invoke(String callBackId, final String funcname, final String params, final String obj) {
        ThreadOperate.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                try {
                    // params must parse as JSON even for functions that ignore it; a parse error
                    // jumps to the catch, so no handler runs and the page gets no reply.
                    JSONObject paramsObj = new JSONObject(params);
                    if (funcname.equals("getComnParam")) {// 获取通用参数
                        onGetComnParam();

                    } else if (funcname.equals("getLoginedToken")) {// 获取登录凭证

                        onGetLoginedToken();

                    } else if (funcname.equals("hasAlipay")) {  // 不需要支付宝,直接返回
                        // Answers at once with the fixed value 3 and does no page check.
                        jsCallWeb("hasAlipay", String.valueOf(3));

                    } else if (funcname.equals("startWbCloudFace")) { // 开始腾讯认证

                        onStartWbCloudFace(paramsObj);
                    } else if (funcname.equals("getH5InfoEx")) {
                        getH5InfoEx();

                    } else if (funcname.equals("getH5Info")) {

                        getH5Info();

                    } else if (funcname.equals("getWbFaceVerifyStatus")) {
                        getWbFaceVerifyStatus();
                    }
                } catch (Exception e) {
                    // Any exception from a handler is only printed, and the page receives no
                    // callback for that call.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the status last stored in CommonParams: "RUNNING" after initCfg, then "SUCCESS" or
     * "FAILED" once FaceVerifyProxy reports an outcome.
     */
    private void getWbFaceVerifyStatus() {

        JSONObject jsonObjectResult = new JSONObject();
        try {
            jsonObjectResult.put("returnCode", 0);
            jsonObjectResult.put("faceStatus", CommonParams.getInstance().getWB_FACE_VERIFY_STATUS());
        } catch (Exception e) {
            // If put fails, the partly filled object is still sent.
            e.printStackTrace();
        }
        String value = jsonObjectResult.toString();
        jsCallWeb("getWbFaceVerifyStatus", value);
    }

    private void getH5Info() {
        if (!isVerifyPage()) {
            return;
        }
        // The string from LoginProxy goes into the javascript: URL as it is, so it must already be
        // a valid script expression.
        String value = LoginProxy.getInstance().getH5Info();
        jsCallWeb("getH5Info", value);
    }

    private void getH5InfoEx() {
        if (!isVerifyPage()) {
            return;
        }
        String value = LoginProxy.getInstance().getH5InfoEx();
        jsCallWeb("getH5InfoEx", value);
    }

    /**
     * Whether the web view's current page has the origin (scheme, host, port) of the verify page,
     * the only page that is handed login data.
     */
    private boolean isVerifyPage() {
        // Only scheme, host and port are compared, so any path or query on the verify origin
        // passes.
        String baseUrl = CommonParams.getInstance().getH5_FACE_BASE_URL();
        String pageUrl = mWebView == null ? null : mWebView.getUrl();
        if (baseUrl == null || pageUrl == null) {
            return false;
        }
        Uri base = Uri.parse(baseUrl);
        Uri page = Uri.parse(pageUrl);
        return TextUtils.equals(base.getScheme(), page.getScheme()) && TextUtils.equals(base.getHost(), page.getHost())
                && base.getPort() == page.getPort();
    }

    private void jsCallWeb(String js, String value) {
        // js goes inside single quotes but value is inserted unquoted, as a script expression. For
        // example, a token reply becomes
        // javascript:unifiedResultToWeb('getLoginedToken',{"returnCode":0,"etokType":1,"sToken":"..."}).
        value = String.format("javascript:unifiedResultToWeb('%s',%s)", js, value);
        if (mWebView != null) {
            mWebView.loadUrl(value);
        }
    }


    public void onStartWbCloudFace(JSONObject paramsObj) {

        if (paramsObj == null) {
            // A null params object ends the flow here with failure code 2001, sent to the host
            // listener.
            FaceVerifyProxy.getInstance().sendVerifyFailedMsg(2001, "H5 onStartWbCloudFace 参数错误");
            return;
        }

        ResGetTicket resGetTicket = LoginProxy.getInstance().getDefaultToken();
        // The login ticket's token and its type, as a string, are kept in TokenParams so the final
        // result report can send them.
        TokenParams tokenParams = new TokenParams(resGetTicket.getToken(), String.valueOf(resGetTicket.getTokenType()));

        Context context = CommonParams.getInstance().getContext();

        long uid = HuyaAccountSaveUtils.getInstance().getUid();
        String h5Info = LoginProxy.getInstance().getH5Info();
        String clientType = CommonParams.getInstance().getWupclientType();
        try {
            // Overwrites any userId sent by the page with the logged-in uid;
            // WbCloudFaceVerifyUtils reads it back as the user id for the face id request.
            paramsObj.put("userId", uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new instance for each call holds that flow's order number, nonce and tokens across its
        // async steps.
        new WbCloudFaceVerifyUtils().startFaceVerify(context, paramsObj, h5Info, clientType, tokenParams);
    }

    /**
     * Replies with the type and value of LoginProxy's default ticket.
     */
    private void onGetLoginedToken() {
        if (!isVerifyPage()) {
            return;
        }
        JSONObject jsonObjectResult = new JSONObject();
        try {
            ResGetTicket resGetTicket = LoginProxy.getInstance().getDefaultToken();
            jsonObjectResult.put("returnCode", 0);
            jsonObjectResult.put("etokType", resGetTicket.getTokenType());
            jsonObjectResult.put("sToken", resGetTicket.getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String value = jsonObjectResult.toString();
        jsCallWeb("getLoginedToken", value);
    }


    /**
     * 获取通用的参数
     */
    public void onGetComnParam() {
        // Builds the common request fields the verify page needs, only for the verify origin.
        if (!isVerifyPage()) {
            return;
        }

        String udb_appId = CommonParams.getInstance().getUdb_appid();
        String udb_appKey = CommonParams.getInstance().getUdb_appkey();

        // The signature is the MD5 of appId, wupVersion and appKey joined with no separator; a
        // change in order or separator gives a different appSign.
        String appSignStr = udb_appId + CommonParams.getInstance().getWupVersion() + udb_appKey;
        String appSign = Md5Util.md5(appSignStr);

        JSONObject jsonObjectResult = new JSONObject();
        try {
            long uid = HuyaAccountSaveUtils.getInstance().getUid();
            ResGetTicket resGetTicket = LoginProxy.getInstance().getDefaultToken();
            // deviceData has the form "BRAND,MODEL,RELEASE", for example "acme,X1,13".
            String pushValue = Build.BRAND + ","
                    + Build.MODEL + ","
                    + Build.VERSION.RELEASE;

            // biztoken comes from the login cookies stored for the current uid.
            String biztoken = LoginProxy.getInstance().getLoginDataCookies(uid).getBiztoken();

            jsonObjectResult.put("returnCode", 0);
            jsonObjectResult.put("passport", HuyaAccountSaveUtils.getInstance().getPassport());
            jsonObjectResult.put("uid", uid);
            jsonObjectResult.put("uri", 0);
            jsonObjectResult.put("version", "1.0.0");
            // A new random UUID on each call, so every reply carries a different context.
            jsonObjectResult.put("context", UUID.randomUUID());
            jsonObjectResult.put("appId", udb_appId);
            jsonObjectResult.put("lcid", "2052");
            jsonObjectResult.put("byPass", 3);
            // Milliseconds since the epoch at the time of the reply.
            jsonObjectResult.put("timestamp", System.currentTimeMillis());
            jsonObjectResult.put("terminalType", 1);
            jsonObjectResult.put("appSign", appSign);
            jsonObjectResult.put("deviceId", "");
            jsonObjectResult.put("wupData", LoginProxy.getInstance().getH5Info());
            jsonObjectResult.put("client_ua", "Android");
            jsonObjectResult.put("deviceData", pushValue);
            jsonObjectResult.put("etokType", resGetTicket.getTokenType());
            jsonObjectResult.put("sToken", resGetTicket.getToken());
            jsonObjectResult.put("biztoken", biztoken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String value = jsonObjectResult.toString();
        jsCallWeb("getComnParam", value);
    }
}
