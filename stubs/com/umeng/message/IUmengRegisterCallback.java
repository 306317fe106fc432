// Stand-in for the Umeng push SDK (not served): result of registering the device for push.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
