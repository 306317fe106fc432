/*
 * Sends one request that registers a batch of group ids, as cmdId 16 on the caller's channel with
 * no retries, and leaves the reply to RegisterGroupCallback. The push long link must be connected.
 * Otherwise the wrapper is told of the failure at once and nothing is sent.
 */
package com.dallevex.hysignal.wrapper;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.jce.WSRegisterGroupReq;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.Request;

import java.util.ArrayList;

class RegisterGroupTask implements Runnable {

	private static final String TAG = "HySignalWrapper";

	final HySignalWrapper wrapper;
	final ArrayList groupIds;
	final int channelType;

	RegisterGroupTask(HySignalWrapper wrapper, ArrayList groupIds, int channelType) {
		this.wrapper = wrapper;
		this.groupIds = groupIds;
		this.channelType = channelType;
	}

	@Override
	public void run() {
		// This changes the caller's list before it is serialised into the request, and the
		// response task later reads the same list.
		if (groupIds.contains(null)) {
			groupIds.remove(null);
			HySignalLog.error(TAG, "registerGroupForBackUp groups contains null, remove it");
		}

		WSRegisterGroupReq req = new WSRegisterGroupReq();
		req.setVGroupId(groupIds);

		Request request = new Request.Builder()
				.cmdId(16)
				.cgi("/cmdid/16")
				.channel(channelType)
				.retryCount(0)
				.body(req.toByteArray())
				.networkStatusSensitive(true)
				.build();

		// Only the push long link is checked, whatever channelType is.
		if (!HySignalClient.getInstance().isLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
			HySignalLog.error(TAG, "registerGroup, longLink is not connected");
			wrapper.notifyRegisterFailed(groupIds, "longlink is not ready");
			return;
		}
		HySignalLog.infoFormat(TAG, "RegisterGroup groupIds = %s", groupIds.toString());
		HySignalClient.getInstance().newCall(request).enqueue(new RegisterGroupCallback(this));
	}
}
