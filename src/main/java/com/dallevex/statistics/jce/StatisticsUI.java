/*
 * Declares the statistics servant's single WUP call. The request is sent under the key tReq, and
 * the answer is read from the key tRsp as a ReportEventsRsp.
 */
package com.dallevex.statistics.jce;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The statistics server.
 */
@NSApi(WupProtocol.class)
@WupServant("statistics")
public interface StatisticsUI {
    @WupRsp(classes = ReportEventsRsp.class, keys = "tRsp")
    NSCall<ReportEventsRsp> reportEvents(@WupReq("tReq") ReportEventsReq req);
}
