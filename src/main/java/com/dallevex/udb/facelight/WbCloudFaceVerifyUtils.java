/*
 * Runs one face verification flow requested by the page. The first startFaceVerify stores per-flow
 * values and picks the liveness mode. getFaceId then posts the order, app id, user and identity
 * fields to the face id URL. With a non-empty face id, the second startFaceVerify configures the
 * face SDK, logs in and launches capture. Instance fields carry the order number, nonce, tokens
 * and uid across these async callbacks, so one instance serves one flow. Failures reach
 * FaceVerifyProxy with codes 4001 to 4007. Only outcomes reached after SDK login also send
 * reportVerifyResult, and they send it before the listener is notified.
 */
package com.dallevex.udb.facelight;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.udb.facelight.utils.CommonParams;
import com.dallevex.udb.facelight.utils.GetCertificateParams;
import com.dallevex.udb.facelight.utils.GetFaceId;
import com.dallevex.udb.facelight.utils.LogUtil;
import com.dallevex.udb.facelight.utils.TokenParams;
import com.dallevex.udb.facelight.utils.VerifyHelper;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.mbank.wehttp2.WeOkHttp;
import com.webank.mbank.wehttp2.WeReq;

import java.io.IOException;

import org.json.JSONObject;

public class WbCloudFaceVerifyUtils {
    private static final String TAG = "WbCloudFaceVerifyUtils";
    /**
     * One static HTTP client shared by every instance.
     */
    private static WeOkHttp myOkHttp = new WeOkHttp();
    private String agreementNo;
    private String nonce;
    private TokenParams tokenParams;
    private String wupData;
    private String clientType;
    private long uid;

    public void startFaceVerify(Context context, JSONObject paramsObj, String wupData, String clientType, TokenParams tokenParams) {
        if (paramsObj == null) {
            return;
        }
        this.wupData = wupData;
        this.clientType = clientType;
        this.tokenParams = tokenParams;

        // optString returns "" and optLong returns 0 for missing keys, so absent fields do not
        // throw here.
        this.nonce = paramsObj.optString("nonce");
        this.agreementNo = paramsObj.optString("orderNo");
        this.uid = paramsObj.optLong("userId");
        String type = paramsObj.optString("mode");
        FaceVerifyStatus.Mode mode = FaceVerifyStatus.Mode.ACT;
        // Only the exact string "REFLECT" picks reflection mode; anything else, including a
        // missing mode, keeps action mode.
        if ("REFLECT".equals(type)) {
            mode = FaceVerifyStatus.Mode.REFLECTION;
        }
        getFaceId(context, paramsObj, mode);
    }

    /**
     * 2. 获取人脸识别faceid
     *
     * @param mode 识别模式：动作模式； 反光模式
     */
    public void getFaceId(final Context context, JSONObject paramsObj, FaceVerifyStatus.Mode mode) {
        Log.d(TAG, "start getFaceId");
        String version = paramsObj.optString("version");
        final String wbAppId = paramsObj.optString("wbAppId");
        final long userId = paramsObj.optLong("userId");
        String name = paramsObj.optString("name");
        String idNum = paramsObj.optString("idNum");
        String sign = paramsObj.optString("sign");
        // The order number comes from the page's orderNo; reportVerifyResult sends the same value.
        String flow_id = agreementNo;

        final GetFaceId.GetFaceIdParam param = new GetFaceId.GetFaceIdParam();
        param.orderNo = flow_id;
        param.webankAppId = wbAppId;
        param.version = version;
        param.userId = String.valueOf(userId);
        param.sign = sign;
        param.name = name;
        param.idNo = idNum;
        // This final copy lets the anonymous callback capture the mode.
        final FaceVerifyStatus.Mode faceVerifyMode = mode;
        GetFaceId.requestExec(myOkHttp, CommonParams.getInstance().getWB_FACE_ID_URL(), param,
                new WeReq.Callback<GetFaceId.GetFaceIdResponse>() {
                    @Override
                    public void onStart(WeReq req) {
                    }

                    @Override
                    public void onSuccess(WeReq req, GetFaceId.GetFaceIdResponse
                            getFaceIdResponse) {

                        if (getFaceIdResponse == null) {
                            Log.e(TAG, "faceId请求失败:" + "getFaceIdResponse is null.");
                            // A null response ends the flow with 4002 and no result report.
                            FaceVerifyProxy.getInstance().sendVerifyFailedMsg(4002, "WB 获取 faceid 请求失败");
                        } else {
                            String code = getFaceIdResponse.code;
                            GetFaceId.Result result = getFaceIdResponse.result;
                            // Success needs code "0" and a result; any other code gives 4003, and
                            // a blank face id gives 4004.
                            if (code.equals("0") && result != null) {
                                String faceId = result.faceId;
                                if (TextUtils.isEmpty(faceId)) {
                                    Log.e(TAG, "faceId为空");
                                    FaceVerifyProxy.getInstance().sendVerifyFailedMsg(4004, "WB faceid 数据为null");
                                } else {
                                    Log.d(TAG, "faceId请求成功:" + faceId);
                                    startFaceVerify(context, faceId, param, faceVerifyMode);
                                }
                            } else {
                                Log.e(TAG, "faceId请求失败:" + "code=" + code + "msg=" + getFaceIdResponse.msg);
                                FaceVerifyProxy.getInstance().sendVerifyFailedMsg(4003, "WB 获取 faceid 请求失败");
                            }
                        }
                    }

                    @Override
                    public void onFailed(WeReq req, WeReq.ErrType errType, int errCode, String
                            message, IOException e) {
                        Log.d(TAG, "faceId请求失败:" + "code=" + errCode + ",message=" + message);
                        // Transport-level failures end with 4001, and no result report is sent.
                        FaceVerifyProxy.getInstance().sendVerifyFailedMsg(4001, "WB 获取 faceid 失败");
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    /**
     * Sends the outcome using the order number, uid, wupData, client type and token stored by the
     * first startFaceVerify. The fields stay null if that method never ran.
     */
    private void reportVerifyResult(boolean isLogin) {
        GetCertificateParams getCertificateParams = new GetCertificateParams(agreementNo, isLogin);
        VerifyHelper.getCertificateParams(uid, wupData, clientType, getCertificateParams, tokenParams);
    }

    /**
     * 3. 调用腾讯云sdk进行刷脸识别
     */
    public void startFaceVerify(final Context context, String faceId, final GetFaceId.GetFaceIdParam param, final FaceVerifyStatus.Mode
            mode) {
        // Everything the SDK needs is packed into a Bundle; the input data sits under "inputData"
        // and display options sit beside it.
        Bundle data = new Bundle();
        final WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                /** WbCloudFaceVerifyResultListener 的重要参数faceId */
                faceId, param.orderNo, param.webankAppId, param.version,
                nonce,
                /** 用户在自己服务器内部的用户id */
                param.userId,
                /** 用户登录接口返回的sign信息 */
                param.sign,
                /** 设置活体检测模式 */
                mode,
                /** 申请的 licenseKey */
                CommonParams.getInstance().getWblicensekey());
        data.putSerializable("inputData", inputData);

        // 以下参数供拓展使用
        // 是否展示结果页
        data.putBoolean("showSuccessPage", true);
        // 是否展示失败页面
        data.putBoolean("showFailPage", true);
        // 设置主题的颜色
        data.putString("colorMode", "black");
        // 是否上传视频
        data.putBoolean("videoUpload", true);
        // 比对类型
        data.putString("compareType", "idCard");

        // initSdk logs in asynchronously, and capture starts only from onLoginSuccess. A failed
        // login goes to onLoginFailed and ends with 4007.
        WbCloudFaceVerifySdk.getInstance().initSdk(context, data, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {

                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(context, new WbCloudFaceVeirfyResultListener() {
                    /**
                     * 腾讯刷脸活体结果回调
                     * @param result
                     */
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {

                        // A null result is reported as a failed verification with code 4005.
                        if (null == result) {
                            // 刷脸完成，返回结果为空
                            reportVerifyResult(false);
                            LogUtil.error(TAG, "sdk返回结果为空！");
                            FaceVerifyProxy.getInstance().sendVerifyFailedMsg(4005, "WB face sdk 请求失败");

                        } else {
                            if (result.isSuccess()) {
                                // 刷脸成功，可以通过如下字段拿到结果
                                LogUtil.info(TAG, "刷脸成功! "
                                        + "Sign=" + result.getSign()
                                        + ";orderNo="
                                        + inputData.agreementNo
                                        + "; liveRate="
                                        + result.getLiveRate()
                                        + "; similarity="
                                        + result.getSimilarity()
                                        + "userImageString="
                                        + result.getUserImageString());
                                reportVerifyResult(true);
                                FaceVerifyProxy.getInstance().sendVerifySuccessMsg();
                            } else {
                                WbFaceError error = result.getError();
                                if (error != null) {
                                    String errorInfo ="刷脸失败！"+ "domain=" + error.getDomain()
                                            + " ;code= " + error.getCode()
                                            + " ;desc=" + error.getDesc()
                                            + ";reason=" + error.getReason();

                                    // For compare-server errors, the log line is replaced with
                                    // liveRate and similarity.
                                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                        errorInfo = "对比失败，"
                                                +"liveRate="+result.getLiveRate()+"; similarity="+result.getSimilarity();
                                    }
                                    LogUtil.info(TAG, errorInfo);
                                } else {
                                    LogUtil.error(TAG, "sdk返回error为空！");
                                }
                                // Any unsuccessful result ends with a false report and code 4006,
                                // with or without an error object.
                                reportVerifyResult(false);
                                FaceVerifyProxy.getInstance().sendVerifyFailedMsg(4006, "WB face 刷脸失败");
                            }
                        }
                    }
                });

            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                // errorMessage is only logged; the listener always receives the fixed 4007 text.
                String errorMessage = "";
                if (error != null) {
                    String err = error.getCode();
                    LogUtil.info(TAG, "登录失败！" + "domain=" + error.getDomain()
                            + " ;code= " + error.getCode()
                            + " ;desc=" + error.getDesc()
                            + ";reason=" + error.getReason());

                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        errorMessage = "传入参数有误！" + err + ":" + error.getDesc();
                    } else {
                        errorMessage = "登录刷脸sdk失败！" + err + ":" + error.getDesc();
                    }
                } else {
                    LogUtil.error(TAG, "sdk返回error为空！");
                    errorMessage = "人脸识别系统错误，请重新尝试";
                }
                Log.e(TAG, errorMessage);
                reportVerifyResult(false);
                FaceVerifyProxy.getInstance().sendVerifyFailedMsg(4007, "WB face sdk 登录失败");
            }
        });
    }
}
