// Stand-in for the face-verification SDK (not served): checks the input, and its licence check refuses every
// key, so no login succeeds and no verification starts.
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Logs in with the "inputData" of data: each field must be given, and the licence is refused. */
    public void initSdk(Context context, Bundle data, WbCloudFaceVeirfyLoginListner listener) {
        InputData input = data == null ? null : (InputData) data.getSerializable("inputData");
        if (input == null || TextUtils.isEmpty(input.faceId) || TextUtils.isEmpty(input.agreementNo)
                || TextUtils.isEmpty(input.openApiAppId) || TextUtils.isEmpty(input.openApiNonce)
                || TextUtils.isEmpty(input.openApiUserId) || TextUtils.isEmpty(input.openApiSign)
                || input.verifyMode == null || TextUtils.isEmpty(input.keyLicence)) {
            listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "11000", "input data incomplete",
                    "faceId, orderNo, appId, nonce, userId, sign, mode and licence are required"));
            return;
        }
        // Complete input still fails here, so onLoginSuccess is never called; the real SDK can log
        // in with a valid licence.
        listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainLoginServer", "21000", "licence refused",
                "the licence check refuses every key here"));
    }

    /** Without a login (none succeeds) there is no result. */
    public void startWbFaceVeirifySdk(Context context, WbCloudFaceVeirfyResultListener listener) {
        // Gives null at once; the real SDK opens its face-verification screen and reports a
        // WbFaceVerifyResult.
        listener.onFinish(null);
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
