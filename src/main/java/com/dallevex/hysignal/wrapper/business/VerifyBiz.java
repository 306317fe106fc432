/*
 * Adds the registering and removing of verify listeners to the PushBiz contract; the V2 listener
 * type has an add method only.
 */
package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.wrapper.listener.HySignalVerifyBizListener;
import com.dallevex.hysignal.wrapper.listener.HySignalVerifyListenerV2;

public interface VerifyBiz extends PushBiz {

    void addVerifyListener(HySignalVerifyBizListener listener);

    void addVerifyListenerV2(HySignalVerifyListenerV2 listener);

    void removeVerifyListener(HySignalVerifyBizListener listener);

}
