/*
 * Builds a token-verification request from the user info, the wrapper's UA and encrypt setting,
 * and the cached guid, then sends it on up to four links at once. Only the push long link copy
 * reports back to the listener, through VerifyTokenCallback; it uses channel 5, auto-registration
 * on and two retries. The copies for the QUIC, request long link and ia game long link use
 * channels 4, 2 and 6 with auto-registration off, and their callbacks only log. Each link is tried
 * independently, so one being down does not stop the others.
 */
package com.dallevex.hysignal.wrapper;

import com.dallevex.hysignal.core.HySignalClient;
import com.duowan.hy.UserId;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenReq;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.hysignal.wrapper.listener.HySignalVerifyListenerV2;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.Request;

class VerifyTokenTask implements Runnable {

	private static final String TAG = "HySignalWrapper";

	final HySignalWrapper wrapper;
	final SignalWrapUserInfo userInfo;
	final String appSrc;
	final boolean useLongLink;
	final HySignalVerifyListenerV2 listener;
	final boolean useQuic;
	final boolean useLongChannel;
	final boolean useIaChannel;


	VerifyTokenTask(HySignalWrapper wrapper, SignalWrapUserInfo userInfo, String appSrc,
					boolean useLongLink, HySignalVerifyListenerV2 listener,
					boolean useQuic, boolean useLongChannel, boolean useIaChannel) {
		this.wrapper = wrapper;
		this.userInfo = userInfo;
		this.appSrc = appSrc;
		this.useLongLink = useLongLink;
		this.listener = listener;
		this.useQuic = useQuic;
		this.useLongChannel = useLongChannel;
		this.useIaChannel = useIaChannel;

	}

	@Override
	public void run() {

		WSVerifyHuyaTokenReq req = new WSVerifyHuyaTokenReq();
		UserId userId = new UserId();
		// userId is shared by both request bodies, and it is fully set here before either one is
		// serialised.
		userId.setLUid(userInfo.uid);
		userId.setSHuYaUA(wrapper.huyaUA);
		userId.setSToken(userInfo.token);
		userId.setITokenType(userInfo.tokenType);
		userId.setSGuid(FieldsCache.getInstance().getGuid());
		req.setTId(userId);
		req.setSAppSrc(appSrc);
		req.setBAutoRegisterUid(1);

		Request request = new Request.Builder()
				.cmdId(12)
				.cgi("/cmdid/12")
				.channel(5)
				.retryCount(2)
				.body(req.toByteArray())
				.networkStatusSensitive(true)
				.encrypt(wrapper.encrypt)
				.build();

		HySignalLog.infoFormat(TAG, "will verify, uid: %d, autoRegisterUid: %d", req.getTId().getLUid(), req.getBAutoRegisterUid());
		// A false useLongLink and a disconnected link give the same -13 result, reported from run
		// itself rather than from a callback.
		if (useLongLink && HySignalClient.getInstance().isLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
			HySignalClient.getInstance().newCall(request).enqueue(new VerifyTokenCallback(this));
		} else {
			wrapper.notifyVerifyResult(listener, false, -13, "longLink is not ready, can't verify");
		}

		//quic
		WSVerifyHuyaTokenReq req1 = new WSVerifyHuyaTokenReq();
		// req1 differs from req only in having bAutoRegisterUid set to 0, so the secondary links
		// verify without auto-registering the uid.
		req1.setTId(userId);
		req1.setSAppSrc(appSrc);
		req1.setBAutoRegisterUid(0);

		// A QUIC failure is only logged; the listener's result comes solely from the push path.
		if (useQuic && HySignalClient.getInstance().isLinkConnected(LinkType.DEF_QUIC_LINK)) {
			Request request1 = new Request.Builder()
					.fromRequest(request)
					.body(req1.toByteArray())
					.channel(4)
					.build();
			HySignalClient.getInstance().newCall(request1).enqueue(new QuicVerifyCallback(this));
		} else {
			HySignalLog.info(TAG, " quic verify failed, not connect or not choice");
		}

		//longchannel
		if (useLongChannel && HySignalClient.getInstance().isLinkConnected(LinkType.DEF_REQUEST_LONG_LINK)) {
			// The request long link copy goes out on channel 2, and LongChannelVerifyCallback only
			// logs its result.
			Request request1 = new Request.Builder()
					.fromRequest(request)
					.body(req1.toByteArray())
					.channel(2)
					.build();
			HySignalClient.getInstance().newCall(request1).enqueue(new LongChannelVerifyCallback(this));
		} else {
			HySignalLog.info(TAG, " long channel verify failed, not connect or not choice");
		}

		//i游
		if (useIaChannel && HySignalClient.getInstance().isLinkConnected(LinkType.IA_GAME_LONG_LINK)) {
			Request request1 = new Request.Builder()
					.fromRequest(request)
					.body(req1.toByteArray())
					.channel(6)
					.build();
			HySignalClient.getInstance().newCall(request1).enqueue(new IaChannelVerifyCallback(this));
		} else {
			HySignalLog.info(TAG, "ia channel verify failed, not connect or not choice");
		}
	}

}
