package com.duowan.hy;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface ConfigForTestApi {

    /**
     * Same servant and method as ConfigForTestApiForRx, as a call.
     */
    NSCall<ConfigForTestRsp> getConfig(ConfigForTestReq request);
}
