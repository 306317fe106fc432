/*
 * Builds a JSON request from a GetCertificateParams, the caller's uid, wup data, schema and an
 * optional token, then posts it to the real-ID verify URL held in CommonParams. The call returns
 * at once. The response is only logged on OkHttp's thread, so the caller gets no result back.
 */
package com.dallevex.udb.facelight.utils;

import com.dallevex.mtp.utils.StringUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyHelper {

    public static final String TAG = "VerifyHelper";


    /**
     * 将认证参数以 JSON 形式提交到实名认证接口
     *
     * @param uid         uid
     * @param wupData     wup数据
     * @param schemaUrl   schema
     * @param params      数据信息
     * @param tokenParams token
     */
    public static void getCertificateParams(final long uid, final String wupData, final String schemaUrl,
                                            final GetCertificateParams params, final TokenParams tokenParams) {
        // A non-empty zmxyAppId on the request overrides the configured default. The result
        // is sent in the request and logged below.
        String zmXYAppId = CommonParams.getInstance().getDEFAULT_ZM_VERIFY_APPID();
        if (!StringUtils.isNullOrEmpty(params.zmxyAppId)) {
            zmXYAppId = params.zmxyAppId;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so fields the chosen constructor
            // left null, such as orderNo for type 4, are left out of the body.
            jsonObject.put("uid", uid);
            jsonObject.put("type", params.type);
            jsonObject.put("wupData", wupData);
            // Sent as the string "true" or "false", not as a JSON boolean.
            jsonObject.put("passed", String.valueOf(params.isPass));
            jsonObject.put("schema", schemaUrl);
            jsonObject.put("zmxyAppId", zmXYAppId);
            jsonObject.put("appId", params.appId);
            jsonObject.put("appOrderId", params.appOrderId);
            jsonObject.put("sourceType", params.sourceType);
            jsonObject.put("params", params.params);
            jsonObject.put("sign", params.sign);
            jsonObject.put("orderNo", params.orderNo);
            // Without tokenParams the token and ticketType keys are left out entirely.
            if (tokenParams != null) {
                jsonObject.put("token", tokenParams.getToken());
                jsonObject.put("ticketType", tokenParams.getType());
            }
        } catch (JSONException e) {
            // A failure here is only printed; the request still goes out with the keys added
            // before it.
            e.printStackTrace();
        }
        HttpClient.RequestParams requestParams = new HttpClient.RequestParams();
        // getBytes() uses the platform default charset, which is UTF-8 on Android, matching the
        // declared content type.
        requestParams.putBody(jsonObject.toString().getBytes());
        requestParams.setBodyContentType("application/json;charset=utf-8");
        LogUtil.info(TAG, String.format("getCertificateParams, zmxyappId=%s, appId=%s, appOrderId=%s, sourceType=%s, params=%s，" +
                "sign=%s", zmXYAppId, params.appId, params.appOrderId, params.sourceType, params.params, params.sign));
        HttpClient.post(CommonParams.getInstance().getREAL_ID_VERIFY_URL(), requestParams, new HttpClient.HttpHandler() {
            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> map, byte[] bytes) {
                // HttpClient substitutes an empty array for a missing body, so bytes is non-null
                // here.
                LogUtil.info(TAG, "getCertificateParams success %d, %s", statusCode, new String(bytes));

            }

            @Override
            public void onFailure(int i, Map<String, List<String>> map, byte[] bytes, Exception e) {
                // i is 0 when no response arrived; otherwise it is the HTTP status code.
                LogUtil.info(TAG, "getCertificateParams onFailure %d", i);
            }
        });
    }

}
