/*
 * Declares a WUP call to the publicui servant that fetches the home page's hot live list.
 * getHomePageHotLiveTars returns an NSCall that the caller then runs.
 */
package com.dallevex.mtpdemo.http;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.dallevex.niko.taf.RecommendModuleReq;
import com.dallevex.oversea.nimo.server.model.wup.Show.HomePageRsp;

/**
 * The live list server the HTTP debug page calls.
 */
@NSApi(WupProtocol.class)
@WupServant("publicui")
public interface LiveUI {
    NSCall<HomePageRsp> getHomePageHotLiveTars(RecommendModuleReq req);
}
