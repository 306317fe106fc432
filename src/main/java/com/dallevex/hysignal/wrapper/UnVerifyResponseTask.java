/*
 * Maps an unverify response to one notifyUnVerifyResult call on the task's listener and one log
 * line. A nonzero errType, an unparsable body and a null sMsg each report false with their own
 * message. Any non-null sMsg reports true with an empty message. errorMsg is separate from the
 * text sent to the listener and feeds only the log.
 */
package com.dallevex.hysignal.wrapper;

import com.duowan.taf.jce.JceParser;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.jce.WSUNVerifyRsp;
import com.dallevex.hysignal.util.HySignalLog;

class UnVerifyResponseTask implements Runnable {

	private static final String TAG = "HySignalWrapper";

	final UnVerifyCallback callback;
	final HySignalError error;
	final byte[] data;

	UnVerifyResponseTask(UnVerifyCallback callback, HySignalError error, byte[] data) {
		this.callback = callback;
		this.error = error;
		this.data = data;
	}

	@Override
	public void run() {
		String errorMsg;
		boolean unVeryResult;
		if (error.getErrType() != 0) {
			unVeryResult = false;
			errorMsg = "unverify failed";
			callback.task.wrapper.notifyUnVerifyResult(
					callback.task.listener,
					unVeryResult,
					"verify failed errorCode= " + error.getErrCode() + " , " +
							"errorType: " + error.getErrType());
		} else {
			WSUNVerifyRsp rsp = JceParser.parse(data, new WSUNVerifyRsp());
			if (rsp == null) {
				callback.task.wrapper.notifyUnVerifyResult(
						callback.task.listener,
						unVeryResult = false,
						"unverify failed, net rsp is null");
				errorMsg = "unverify failed, net rsp is null";
			} else if (rsp.getSMsg() == null) {
				unVeryResult = false;
				callback.task.wrapper.notifyUnVerifyResult(
						callback.task.listener,
						unVeryResult,
						"signal req success, " +
								"unverify failed, rsp.msg is empty");
				errorMsg = "unverify failed, msg=null";
			} else {
				// Success depends only on sMsg being non-null; its content is logged but not
				// checked.
				unVeryResult = true;
				errorMsg = "unverify success, msg=" + rsp.getSMsg();
				callback.task.wrapper.notifyUnVerifyResult(callback.task.listener, unVeryResult, "");
			}
		}

		// Every branch reaches this log, so each response produces exactly one log line, written
		// after the listener is notified.
		HySignalLog.infoFormat(TAG, "recv unVerify result: %s, errType:%d, errCode:%d",
				errorMsg, error.getErrType(), error.getErrCode());
	}
}
