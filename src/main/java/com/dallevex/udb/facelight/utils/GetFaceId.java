/*
 * Holds the request and answer shapes of the faceId call, plus one helper that posts the param
 * object as the body to the given url. The reply is decoded into GetFaceIdResponse and handed to
 * the callback.
 */
package com.dallevex.udb.facelight.utils;

import com.webank.mbank.wehttp2.WeOkHttp;
import com.webank.mbank.wehttp2.WeReq;

/**
 * 获取 faceId：把订单与用户信息以 JSON 提交给 faceId 接口，应答 code 为 "0" 时 result.faceId 即为本次刷脸的 faceId。
 */
public class GetFaceId {

    public static class GetFaceIdParam {
        public String orderNo;
        public String webankAppId;
        public String version;
        public String userId;
        public String sign;
        public String name;
        public String idNo;
    }

    public static class GetFaceIdResponse {
        public String code;
        public String msg;
        public Result result;
    }

    public static class Result {
        public String faceId;
    }

    public static void requestExec(WeOkHttp okHttp, String url, GetFaceIdParam param,
                                   WeReq.Callback<GetFaceIdResponse> callback) {
        // execute is given the response class, so the reply body is decoded into that type before
        // the callback sees it.
        okHttp.post(url, param).execute(GetFaceIdResponse.class, callback);
    }
}
