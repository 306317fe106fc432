/*
 * Turns the push-channel verify response into one notifyVerifyResult call and, on success, starts
 * the heartbeat. The code passed with the result shows which stage failed: -14 for a transport
 * error, -15 for a body that did not parse, the server's iValidate when it is nonzero, and 0 on
 * success.
 */
package com.dallevex.hysignal.wrapper;

import com.duowan.taf.jce.JceParser;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenRsp;
import com.dallevex.hysignal.util.HySignalLog;

class VerifyTokenResponseTask implements Runnable {

	private static final String TAG = "HySignalWrapper";

	final VerifyTokenCallback callback;
	final HySignalError error;
	final byte[] data;

	VerifyTokenResponseTask(VerifyTokenCallback callback, HySignalError error, byte[] data) {
		this.callback = callback;
		this.error = error;
		this.data = data;
	}

	@Override
	public void run() {
		String errorMsg;
		boolean verifyResult;
		if (error.getErrType() != 0) {
			verifyResult = false;
			errorMsg = "verify failed";
			callback.task.wrapper.notifyVerifyResult(
					callback.task.listener, verifyResult, -14,
					"verify failed errorCode= " + error.getErrCode()
							+ " , errorType: " + error.getErrType());
		} else {
			WSVerifyHuyaTokenRsp wsVerifyHuyaTokenRsp = JceParser.parse(data, new WSVerifyHuyaTokenRsp());
			if (wsVerifyHuyaTokenRsp == null) {
				callback.task.wrapper.notifyVerifyResult(
						callback.task.listener,
						verifyResult = false, -15, "verify failed, net rsp is empty");
				errorMsg = "verify failed, net rsp is empty";
			} else if (wsVerifyHuyaTokenRsp.iValidate != 0) {
				callback.task.wrapper.notifyVerifyResult(
						callback.task.listener,
						verifyResult = false, wsVerifyHuyaTokenRsp.iValidate,
						"signal req success, verify failed, iValidate="
								+ wsVerifyHuyaTokenRsp.iValidate);
				errorMsg = "verify failed, iValidate=" + wsVerifyHuyaTokenRsp.iValidate;
			} else {
				// The heartbeat starts before the listener hears of success, and only in this
				// branch.
				callback.task.wrapper.startHeartbeat();//启动心跳
				callback.task.wrapper.notifyVerifyResult(
						callback.task.listener,
						verifyResult = true, 0, "");
				errorMsg = "verify success, iValidate=%d";
			}
		}

		HySignalLog.infoFormat(TAG, "push recv verify result: %s, errType:%d, errCode:%d", errorMsg, error.getErrType(), error.getErrCode());
	}
}
