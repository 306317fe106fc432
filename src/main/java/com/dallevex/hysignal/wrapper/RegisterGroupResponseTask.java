/*
 * Turns a group-registration response into wrapper notifications and keeps the wrapper's
 * registeredGroupIds in step. A transport error or an unparsable body ends in
 * notifyRegisterFailed. A parsed response with iResCode 0 is reported as success, its group ids
 * are merged into registeredGroupIds, and the server's P2P group list is handed to
 * updateP2PGroupIds.
 */
package com.dallevex.hysignal.wrapper;

import com.duowan.taf.jce.JceParser;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.jce.WSRegisterGroupRsp;
import com.dallevex.hysignal.util.HySignalLog;

import java.util.ArrayList;

class RegisterGroupResponseTask implements Runnable {

	private static final String TAG = "HySignalWrapper";

	final RegisterGroupCallback callback;
	final HySignalError error;
	final byte[] data;

	RegisterGroupResponseTask(RegisterGroupCallback callback, HySignalError error, byte[] data) {
		this.callback = callback;
		this.error = error;
		this.data = data;
	}

	@Override
	public void run() {
		// errType is checked before anything else, so on a transport failure data is never parsed.
		if (error.getErrType() != 0) {
			HySignalLog.errorFormat(TAG, "registerGroup errType = %d,errCode = %d", error.getErrType(), error.getErrCode());
			callback.task.wrapper.notifyRegisterFailed(
					callback.task.groupIds, "request success, rsp errType:" + error.getErrType()
							+ "errCode: " + error.getErrCode());
			return;
		}
		WSRegisterGroupRsp wsRegisterGroupRsp = JceParser.parse(data, new WSRegisterGroupRsp());
		HySignalLog.info(TAG, "finish register group");
		if (wsRegisterGroupRsp == null) {
			callback.task.wrapper.notifyRegisterFailed(callback.task.groupIds,
					"request failed, rsp errType:" +
							error.getErrType() + "errCode:" + error.getErrCode() + ", WSRegisterGroupRsp is null");
			return;
		}

		if (wsRegisterGroupRsp.getIResCode() == 0) { //注册成功
			callback.task.wrapper.notifyRegisterSuccess(callback.task.groupIds);
			// Duplicates are skipped, so registering ["a","b"] when "a" is already present adds
			// only "b". The cast relies on groupIds holding only strings.
			for (String s : (ArrayList<String>) callback.task.groupIds) {
				if (!callback.task.wrapper.registeredGroupIds.contains(s)) {
					callback.task.wrapper.registeredGroupIds.add(s);
				}
			}
			HySignalLog.infoFormat(TAG, " wsRegisterGroupRsp.getVSupportP2PGroupId() = %s", wsRegisterGroupRsp.getVSupportP2PGroupId());
			callback.task.wrapper.updateP2PGroupIds(wsRegisterGroupRsp.getVSupportP2PGroupId());
		} else {
			// Any nonzero iResCode fails the whole batch, and registeredGroupIds is left
			// unchanged.
			HySignalLog.errorFormat(TAG, "register wsRegisterGroupRsp.getIResCode: %d", wsRegisterGroupRsp.iResCode);
			callback.task.wrapper.notifyRegisterFailed(callback.task.groupIds, "request success, but wsRegisterGroupRsp.getIResCode is " + wsRegisterGroupRsp.iResCode + ", not 0");
		}
	}
}
