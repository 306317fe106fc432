package com.duowan.hy;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface ConfigForTestApi {

    /**
     * The result is typed Void. ConfigForTestApiForRx types the same call as ConfigForTestRsp.
     */
    NSCall<Void> getConfig(ConfigForTestReq request);
}
