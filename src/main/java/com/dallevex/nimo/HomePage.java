/*
 * Declares the labellist call of the nimosailui servant in two forms, an RxJava Observable and an
 * NSCall, each sending a LabelReq and returning a ResultRsp.
 */
package com.dallevex.nimo;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
@WupServant("nimosailui")
public interface HomePage {
    @WupFunc("labellist")
        //可支持以rxJava方式，和标准网络的方式
    Observable<ResultRsp> labellistWithRxJava(LabelReq req);

    @WupFunc("labellist")
        //可支持以rxJava方式，和标准网络的方式
    NSCall<ResultRsp> labellistWithNsCall(LabelReq req);

}
