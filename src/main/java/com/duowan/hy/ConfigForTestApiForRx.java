/*
 * Declares the wupui servant's getConfig call over the WUP protocol and returns the response as an
 * NSObservable.
 */
package com.duowan.hy;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.rx.NSObservable;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface ConfigForTestApiForRx {

    NSObservable<ConfigForTestRsp> getConfig(ConfigForTestReq request);
}
