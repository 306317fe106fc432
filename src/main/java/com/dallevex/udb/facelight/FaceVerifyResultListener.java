package com.dallevex.udb.facelight;

public interface FaceVerifyResultListener {
    /**
     * verify success
     */
    public void faceVerifySuccess();


    /**
     * verify fail
     *
     * @param msg
     */
    public void faceVerifyFailed(String msg);
}
