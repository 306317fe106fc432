/*
 * Declares the dynamic config call for the NS layer: the WUP protocol, the servant name, and the
 * keys "tReq" and "tRsp" under which request and response structs travel.
 */
package com.dallevex.mtp.dynamicconfig.jce;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The dynamic config server.
 */
@NSApi(WupProtocol.class)
@WupServant("dynamicconfig")
public interface DynamicConfigUI {
    @WupRsp(classes = GetDynamicConfigRsp.class, keys = "tRsp")
    NSCall<GetDynamicConfigRsp> getDynamicConfig(@WupReq("tReq") GetDynamicConfigReq req);
}
