/*
 * Acts as the host app's singleton entry point for face verification. The expected order of calls
 * is initCfg, then setVerifyResultListener, then startFaceVerify. initCfg stores keys, URLs and
 * flags in CommonParams. startFaceVerify checks the login state, attaches the JavaScript bridge
 * and loads the verify page. sendVerifyFailedMsg and sendVerifySuccessMsg are reached through
 * getInstance from the bridge and from WbCloudFaceVerifyUtils; they record the final status and
 * notify the listener. release clears the stored context, the listener and a static SDK field.
 */
package com.dallevex.udb.facelight;

import android.content.Context;

import com.dallevex.udb.facelight.utils.CommonParams;
import com.sydarel.bean.ResGetTicket;
import com.hysdkproxy.LoginProxy;
import com.tencent.smtt.sdk.WebView;
import com.webank.facebeauty.utils.MagicParams;

import org.json.JSONObject;

public class FaceVerifyProxy {
    private FaceVerifyResultListener verifyResultListener = null;

    /**
     * Created eagerly; the null check in getInstance only matters if this field is ever cleared.
     */
    private static FaceVerifyProxy mInstance = new FaceVerifyProxy();

    public static FaceVerifyProxy getInstance() {
        if (mInstance == null) {
            mInstance = new FaceVerifyProxy();
        }
        return mInstance;
    }

    /**
     * Returns false and stores nothing when wblicensekey is null; the other arguments are stored
     * as given. It also resets the status to "RUNNING" for getWbFaceVerifyStatus.
     */
    public boolean initCfg(Context context, final String wblicensekey, String udbAppId, String udbAppKey, String h5FaceBaseUrl, boolean isDebug, boolean isTest) {
        if (null == wblicensekey) {
            return false;
        }

        CommonParams.getInstance().setContext(context);
        CommonParams.getInstance().setDebugAble(isDebug);
        CommonParams.getInstance().setUdb_appid(udbAppId);
        CommonParams.getInstance().setUdb_appkey(udbAppKey);

        CommonParams.getInstance().setTestEnv(isTest);
        CommonParams.getInstance().setWupclientType("adr_zs");
        CommonParams.getInstance().setWupVersion("");
        CommonParams.getInstance().setWblicensekey(wblicensekey);
        CommonParams.getInstance().setSdkVersion("0.0.2");
        CommonParams.getInstance().setWB_FACE_VERIFY_STATUS("RUNNING");

        // The report URL depends on the isTest value stored just above, so setTestEnv must run
        // before this line.
        String url = CommonParams.getInstance().isTestEnv() ? "https://verify-test.example/web/rname/reportStatus" : "https://verify.example/web/rname/reportStatus";
        CommonParams.getInstance().setH5_FACE_BASE_URL(h5FaceBaseUrl);
        CommonParams.getInstance().setREAL_ID_VERIFY_URL(url);
        CommonParams.getInstance().setDEFAULT_ZM_VERIFY_APPID("YOUR_ZM_VERIFY_APPID");
        CommonParams.getInstance().setWB_FACE_ID_URL("https://idasc.webank.com/api/server/getfaceid");
        return true;
    }

    /**
     * The user counts as logged in only if a default ticket exists and its uid is not 0.
     */
    public boolean checkLoginToken() {
        ResGetTicket resGetTicket = LoginProxy.getInstance().getDefaultToken();
        if (null == resGetTicket) {
            return false;
        }

        return !(resGetTicket.getUid() == 0);
    }


    public void setVerifyResultListener(FaceVerifyResultListener verifyResultListener) {
        this.verifyResultListener = verifyResultListener;
    }


    public boolean startFaceVerify(WebView webView) {
        if (null == webView) {
            return false;
        }
        if (!checkLoginToken()) {
            if (verifyResultListener != null) {
                // This path gives the listener plain text, not the errcode/errmsg JSON built by
                // sendVerifyFailedMsg.
                verifyResultListener.faceVerifyFailed("非登录态");
            }
            return false;
        }

        // A JavaScript interface becomes visible only to pages loaded after it is added, so it is
        // registered as window.AndroidJSInterfaceV2 before verify loads the page.
        webView.addJavascriptInterface(new FaceJsBrdige(webView), "AndroidJSInterfaceV2");
        FaceWebViewListener faceWebViewListener = new FaceWebViewListenerImp(webView);
        faceWebViewListener.verify();
        return true;
    }

    public void sendVerifyFailedMsg(int errorCode, String errorMsg) {

        // The status is set before the listener runs, so a page that queries getWbFaceVerifyStatus
        // during the callback already sees "FAILED".
        CommonParams.getInstance().setWB_FACE_VERIFY_STATUS("FAILED");
        JSONObject jsonObjectResult = new JSONObject();
        try {
            jsonObjectResult.put("errcode", errorCode);
            jsonObjectResult.put("errmsg", errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is read into a local once, so it cannot become null between the check and
        // the call if release runs in between.
        FaceVerifyResultListener listener = verifyResultListener;
        if (listener != null) {
            listener.faceVerifyFailed(jsonObjectResult.toString());
        }
    }

    public void sendVerifySuccessMsg() {
        CommonParams.getInstance().setWB_FACE_VERIFY_STATUS("SUCCESS");
        FaceVerifyResultListener listener = verifyResultListener;
        if (listener != null) {
            listener.faceVerifySuccess();
        }
    }

    public void release() {
        // Drops the stored context and listener; after this, initCfg and setVerifyResultListener
        // are needed again before a new verification.
        CommonParams.getInstance().setContext(null);
        MagicParams.a = null;
        verifyResultListener = null;
    }

}
