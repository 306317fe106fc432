/*
 * Logs the result of the token-verification request that VerifyTokenTask sends on channel 6 over
 * the ia game long link, and reports nothing to the wrapper or the listener. onResponse checks
 * errType first and parses the body into WSVerifyHuyaTokenRsp only when it is 0. The log line then
 * records one of four outcomes: a transport failure, an empty parse, a nonzero iValidate, or
 * success.
 */
package com.dallevex.hysignal.wrapper;

import com.duowan.taf.jce.JceParser;
import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenRsp;
import com.dallevex.hysignal.util.HySignalLog;

class IaChannelVerifyCallback implements Callback {

	private static final String TAG = "HySignalWrapper";

	final VerifyTokenTask task;

	IaChannelVerifyCallback(VerifyTokenTask task) {
		this.task = task;
	}

	@Override
	public void onResponse(byte[] data, HySignalError error) {
		String errorMsg;
		if (error.getErrType() != 0) {
			errorMsg = "verify failed";
		} else {
			WSVerifyHuyaTokenRsp wsVerifyHuyaTokenRsp = JceParser.parse(data, new WSVerifyHuyaTokenRsp());
			if (wsVerifyHuyaTokenRsp == null) {
				errorMsg = "verify failed, net rsp is empty";
			} else if (wsVerifyHuyaTokenRsp.iValidate != 0) {
				errorMsg = "verify failed, iValidate=" + wsVerifyHuyaTokenRsp.iValidate;
			} else {
				errorMsg = "verify success, iValidate=%d";
			}
		}
		HySignalLog.infoFormat(TAG, "ia channel recv verify result: %s, errType:%d, errCode:%d", errorMsg, error.getErrType(), error.getErrCode());
	}
}
