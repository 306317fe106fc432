/*
 * Reports the outcome of a group-unregistration request to the wrapper and the task's listener.
 * Any errType of 0 counts as success: the groups are removed from registeredGroupIds before the
 * body is parsed. The parsed iResCode is only logged, so a nonzero code still leaves the groups
 * unregistered locally.
 */
package com.dallevex.hysignal.wrapper;

import com.duowan.taf.jce.JceParser;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.jce.WSUnRegisterGroupRsp;
import com.dallevex.hysignal.util.HySignalLog;

class UnRegisterGroupResponseTask implements Runnable {

	private static final String TAG = "HySignalWrapper";

	final UnRegisterGroupCallback callback;
	final HySignalError error;
	final byte[] data;

	UnRegisterGroupResponseTask(UnRegisterGroupCallback callback, HySignalError error, byte[] data) {
		this.callback = callback;
		this.error = error;
		this.data = data;
	}

	@Override
	public void run() {
		if (error.getErrType() != 0) {
			HySignalLog.errorFormat(TAG, "unRegisterGroup errType = %d,errCode = %d", error.getErrType(), error.getErrCode());
			callback.task.wrapper.notifyUnRegisterFailed(callback.task.groupIds, callback.task.listener, error.toString());
			return;
		}

		// Success is declared before parsing, and a null parse below only adds a log line.
		callback.task.wrapper.notifyUnRegisterSuccess(callback.task.listener, callback.task.groupIds);
		callback.task.wrapper.registeredGroupIds.removeAll(callback.task.groupIds);

		WSUnRegisterGroupRsp wsUnRegisterGroupRsp = JceParser.parse(data, new WSUnRegisterGroupRsp());
		if (wsUnRegisterGroupRsp == null) {
			HySignalLog.error(TAG, "wsUnRegisterGroupRsp is null");
		} else {
			HySignalLog.info(TAG, "wsUnRegisterGroupRsp.iResCode = " + wsUnRegisterGroupRsp.iResCode);
		}
	}
}
