/*
 * Declares the feedback call for the NS layer: the WUP protocol, the servant name, and the keys
 * for the request and response structs.
 */
package com.dallevex.mtp.feedback.jce;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The feedback server.
 */
@NSApi(WupProtocol.class)
@WupServant("feedback")
public interface FeedbackUI {
    @WupRsp(classes = SendFeedbackRsp.class, keys = "tRsp")
    NSCall<SendFeedbackRsp> sendFeedback(@WupReq("tReq") SendFeedbackReq req);
}
