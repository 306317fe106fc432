/*
 * Builds the request body once, from the captured user, the wrapper's UA and encrypt flag, and the
 * guid held in FieldsCache. Every send reuses that body: the quic and request-link copies come
 * from fromRequest with only the channel changed. Whether the push link is up decides what the
 * listener hears, while the other two sends depend only on their own link's state.
 */
package com.dallevex.hysignal.wrapper;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.jce.WSUNVerifyReq;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.hysignal.wrapper.listener.HySignalVerifyBizListener;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.Request;
import com.duowan.hy.UserId;

/**
 * Sends the unverify (cmd 14) of the user on the push long link, whose result reaches listener,
 * and on the quic and request long links when they are up, whose results are only logged.
 */
class UnVerifyTask implements Runnable {

	private static final String TAG = "HySignalWrapper";

	final HySignalWrapper wrapper;
	final SignalWrapUserInfo userInfo;
	final HySignalVerifyBizListener listener;

	UnVerifyTask(HySignalWrapper wrapper, SignalWrapUserInfo userInfo, HySignalVerifyBizListener listener) {
		this.wrapper = wrapper;
		this.userInfo = userInfo;
		this.listener = listener;
	}

	@Override
	public void run() {
		WSUNVerifyReq req = new WSUNVerifyReq();
		UserId userId = new UserId();
		userId.setLUid(userInfo.uid);
		userId.setSHuYaUA(wrapper.huyaUA);
		userId.setSToken(userInfo.token);
		userId.setITokenType(userInfo.tokenType);
		// The guid comes from FieldsCache at send time, not from the user info.
		userId.setSGuid(FieldsCache.getInstance().getGuid());
		req.tId = userId;

		// Up to two retries, and the request is flagged network-status sensitive.
		Request request = new Request.Builder()
				.cmdId(14)
				.cgi("/cmdid/14")
				.channel(5)
				.retryCount(2)
				.body(req.toByteArray())
				.networkStatusSensitive(true)
				.encrypt(wrapper.encrypt)
				.build();

		HySignalLog.infoFormat(TAG, "will unverify, uid: %d", userInfo.uid);
		if (HySignalClient.getInstance().isLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
			HySignalClient.getInstance().newCall(request).enqueue(new UnVerifyCallback(this));
		} else {
			wrapper.notifyUnVerifyResult(listener, false, "longLink is not ready, can't unverify");
		}
		if (HySignalClient.getInstance().isLinkConnected(LinkType.DEF_QUIC_LINK)) {
			// Same body on channel 4.
			HySignalClient.getInstance().newCall(new Request.Builder().fromRequest(request).channel(4).build())
					.enqueue(new QuicUnVerifyCallback(this));
		}
		if (HySignalClient.getInstance().isLinkConnected(LinkType.DEF_REQUEST_LONG_LINK)) {
			// Same body on channel 2.
			HySignalClient.getInstance().newCall(new Request.Builder().fromRequest(request).channel(2).build())
					.enqueue(new PushChannelUnVerifyCallback(this));
		}
	}
}
