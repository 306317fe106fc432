/*
 * Logs the outcome of an unverify response and notifies no one. A nonzero errType skips parsing.
 * Otherwise the body is parsed into WSUNVerifyRsp, and either a null parse or a null sMsg is
 * logged as failure. Any non-null sMsg, even an empty string, is logged as success together with
 * the message.
 */
package com.dallevex.hysignal.wrapper;

import com.duowan.taf.jce.JceParser;
import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.jce.WSUNVerifyRsp;
import com.dallevex.hysignal.util.HySignalLog;

class PushChannelUnVerifyCallback implements Callback {

	private static final String TAG = "HySignalWrapper";

	final UnVerifyTask task;

	PushChannelUnVerifyCallback(UnVerifyTask task) {
		this.task = task;
	}

	@Override
	public void onResponse(byte[] data, HySignalError error) {
		String errorMsg;
		if (error.getErrType() != 0) {
			errorMsg = "unverify failed";
		} else {
			WSUNVerifyRsp rsp = JceParser.parse(data, new WSUNVerifyRsp());
			if (rsp == null) {
				errorMsg = "unverify failed, rsp is null";
			} else if (rsp.getSMsg() == null) {
				errorMsg = "unverify failed, rsp msg is null";
			} else {
				errorMsg = "unverify success, msg= " + rsp.getSMsg();
			}
		}

		HySignalLog.infoFormat(TAG, " push channel recv verify result: %s, errType:%d, errCode:%d",
				errorMsg, error.getErrType(), error.getErrCode());
	}
}
