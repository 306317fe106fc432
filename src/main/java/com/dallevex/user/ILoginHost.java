/*
 * Callbacks that login fragments use to query and drive their host activity: operator type,
 * navigation, quick login, code checks.
 */
package com.dallevex.user;

import android.os.Bundle;

public interface ILoginHost {
    void setPhoneNumber(String phoneNumber);

    int getOperatorType();

    void quickLogin();

    void openFragment(Class clazz, Bundle bundle);

    void goBack();

    void setPageType(int type);

    void verifyCode(String verifyCode);

    void resendVerificationCode();
}
