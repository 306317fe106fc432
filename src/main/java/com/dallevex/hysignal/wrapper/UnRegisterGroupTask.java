/*
 * Unregisters a batch of group ids. It clears each id from FieldsCache, sends cmdId 18 on the
 * caller's channel with no retries, and lets UnRegisterGroupCallback carry the listener through to
 * the response. If the push long link is down, the wrapper reports failure to the listener
 * immediately and nothing is sent.
 */
package com.dallevex.hysignal.wrapper;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.jce.WSUnRegisterGroupReq;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.Request;

import java.util.ArrayList;

class UnRegisterGroupTask implements Runnable {

	private static final String TAG = "HySignalWrapper";

	final HySignalWrapper wrapper;
	final ArrayList groupIds;
	final int channelType;
	final UnRegisterPushMsgListener listener;

	UnRegisterGroupTask(HySignalWrapper wrapper, ArrayList groupIds, int channelType, UnRegisterPushMsgListener listener) {
		this.wrapper = wrapper;
		this.groupIds = groupIds;
		this.channelType = channelType;
		this.listener = listener;
	}

	@Override
	public void run() {
		HySignalLog.infoFormat(TAG, "unRegisterGroup groupIds = %s, channelType:%d", wrapper.groupIdsToString(groupIds), channelType);
		if (groupIds.contains(null)) {
			groupIds.remove(null);
			HySignalLog.error(TAG, "unRegisterGroupForBackUp groups contains null, remove it");
		}
		// This runs before the link check, so FieldsCache entries are dropped even when the
		// request is never sent and failure is reported.
		for (String s:(ArrayList<String>) groupIds) {
			if (s != null) {
				FieldsCache.getInstance().removeGroupId(s);
			}
		}

		WSUnRegisterGroupReq req = new WSUnRegisterGroupReq();
		req.setVGroupId(groupIds);

		Request request = new Request.Builder()
				.cmdId(18)
				.cgi("/cmdid/18")
				.channel(channelType)
				.retryCount(0)
				.body(req.toByteArray())
				.networkStatusSensitive(true)
				.build();

		// As in registration, only the push long link is checked, whatever channelType is.
		if (!HySignalClient.getInstance().isLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
			HySignalLog.error(TAG, "unRegisterGroup, longlink is not connected");
			wrapper.notifyUnRegisterFailed(groupIds, listener, "longlink is not ready");
			return;
		}

		HySignalClient.getInstance().newCall(request).enqueue(new UnRegisterGroupCallback(this));
	}
}
