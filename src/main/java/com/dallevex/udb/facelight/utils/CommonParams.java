/*
 * Holds process-wide settings for the face verification helpers in one shared object that is
 * created lazily and changed only through its setters. VerifyHelper reads the default zmxyAppId
 * and the real-ID verify URL from it for each request, so those setters must run before a request
 * is built. Otherwise the empty-string defaults are used. The string fields differ in their start
 * value: some start empty, some start null, and the verify status starts as RUNNING.
 */
package com.dallevex.udb.facelight.utils;

import android.content.Context;

public class CommonParams {
    /**
     * Created by the first getInstance call and reused afterwards, so a value set through any
     * setter is seen by every later reader.
     */
    private static CommonParams mInstance = null;
    /**
     * Whatever Context is passed in stays referenced by this process-wide object until it is
     * replaced.
     */
    private Context context;
    private boolean debugAble = false;
    private boolean testEnv = false;

    /**
     * These two, like WB_FACE_ID_URL and H5_FACE_BASE_URL, start as null rather than empty, so
     * readers must handle null until they are set.
     */
    private String udb_appid;
    private String udb_appkey;

    private String wblicensekey = "";
    private String sdkVersion = "";

    private String wupVersion = "";
    private String wupclientType = "";

    /**
     * VerifyHelper posts every certificate request to this address and passes it unchanged to
     * HttpClient.post.
     */
    private String REAL_ID_VERIFY_URL = "";

    /**
     * Fallback zmxyAppId that VerifyHelper uses when the request's own zmxyAppId is null or empty.
     */
    private String DEFAULT_ZM_VERIFY_APPID = "";

    /**
     * Starts as RUNNING and changes only through its setter.
     */
    private String WB_FACE_VERIFY_STATUS = "RUNNING";
    private String WB_FACE_ID_URL;
    private String H5_FACE_BASE_URL;

    /**
     * Returns the single shared instance, constructing it on the first call; later calls get the
     * same object with the values set earlier.
     */
    public static CommonParams getInstance() {
        if (mInstance == null) {
            mInstance = new CommonParams();
        }
        return mInstance;
    }

    public boolean isDebugAble() {
        return debugAble;
    }

    public void setDebugAble(boolean debugAble) {
        this.debugAble = debugAble;
    }

    public String getWblicensekey() {
        return wblicensekey;
    }

    public void setWblicensekey(String wblicensekey) {
        this.wblicensekey = wblicensekey;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getWupVersion() {
        return wupVersion;
    }

    public void setWupVersion(String wupVersion) {
        this.wupVersion = wupVersion;
    }

    public String getWupclientType() {
        return wupclientType;
    }

    public void setWupclientType(String wupclientType) {
        this.wupclientType = wupclientType;
    }

    public String getREAL_ID_VERIFY_URL() {
        return REAL_ID_VERIFY_URL;
    }

    public void setREAL_ID_VERIFY_URL(String REAL_ID_VERIFY_URL) {
        this.REAL_ID_VERIFY_URL = REAL_ID_VERIFY_URL;
    }

    public String getDEFAULT_ZM_VERIFY_APPID() {
        return DEFAULT_ZM_VERIFY_APPID;
    }

    public void setDEFAULT_ZM_VERIFY_APPID(String DEFAULT_ZM_VERIFY_APPID) {
        this.DEFAULT_ZM_VERIFY_APPID = DEFAULT_ZM_VERIFY_APPID;
    }

    public String getWB_FACE_ID_URL() {
        return WB_FACE_ID_URL;
    }

    public void setWB_FACE_ID_URL(String WB_FACE_ID_URL) {
        this.WB_FACE_ID_URL = WB_FACE_ID_URL;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isTestEnv() {
        return testEnv;
    }

    public void setTestEnv(boolean testEnv) {
        this.testEnv = testEnv;
    }

    public String getUdb_appid() {
        return udb_appid;
    }

    public void setUdb_appid(String udb_appid) {
        this.udb_appid = udb_appid;
    }

    public String getUdb_appkey() {
        return udb_appkey;
    }

    public void setUdb_appkey(String udb_appkey) {
        this.udb_appkey = udb_appkey;
    }

    public String getH5_FACE_BASE_URL() {
        return H5_FACE_BASE_URL;
    }

    public void setH5_FACE_BASE_URL(String h5_FACE_BASE_URL) {
        H5_FACE_BASE_URL = h5_FACE_BASE_URL;
    }

    public String getWB_FACE_VERIFY_STATUS() {
        return WB_FACE_VERIFY_STATUS;
    }

    public void setWB_FACE_VERIFY_STATUS(String WB_FACE_VERIFY_STATUS) {
        this.WB_FACE_VERIFY_STATUS = WB_FACE_VERIFY_STATUS;
    }
}
