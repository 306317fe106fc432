/*
 * Carries the values of one certificate request into VerifyHelper.getCertificateParams, which
 * copies its public fields into a JSON body. Each constructor fills a different subset of fields,
 * and the ones it skips stay null, or false for isPass.
 */
package com.dallevex.udb.facelight.utils;

public class GetCertificateParams {
    public String zmxyAppId;
    public String appId;
    public String appOrderId;
    public String sourceType;
    public String params;
    public String sign;

    public int type;// 0、4 或 5，由所用构造方法决定
    public String biz_no;
    public boolean isPass; //是否成功

    public String orderNo;

    /**
     * isPass is not set here and stays false, so VerifyHelper sends passed as "false" for this
     * kind.
     */
    public GetCertificateParams(String zmXYAppId, String AppId, String appOrderId, String sourceType, String params, String sign) {
        this.zmxyAppId = zmXYAppId;
        this.appId = AppId;
        this.appOrderId = appOrderId;
        this.sourceType = sourceType;
        this.params = params;
        this.sign = sign;
        this.type = 4;
    }

    public GetCertificateParams(String zmXYAppId, String AppId, String appOrderId, String sourceType, String biz_no,
                                boolean isPass) {
        this.zmxyAppId = zmXYAppId;
        this.appId = AppId;
        this.appOrderId = appOrderId;
        this.sourceType = sourceType;
        this.biz_no = biz_no;
        this.isPass = isPass;
        this.type = 0;
    }

    /**
     * Only orderNo and isPass are filled, so zmxyAppId stays null and VerifyHelper falls back to
     * the configured default app id.
     */
    public GetCertificateParams(String orderNo, boolean isPass) {
        this.orderNo = orderNo;
        this.isPass = isPass;
        this.type = 5;
    }
}
