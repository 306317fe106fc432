/*
 * Passes each unverify response to ThreadManager.execute, so UnVerifyResponseTask handles it
 * instead of onResponse.
 */
package com.dallevex.hysignal.wrapper;

import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.util.ThreadManager;

class UnVerifyCallback implements Callback {

	final UnVerifyTask task;

	UnVerifyCallback(UnVerifyTask task) {
		this.task = task;
	}

	@Override
	public void onResponse(byte[] data, HySignalError error) {
		ThreadManager.execute(new UnVerifyResponseTask(this, error, data));
	}

}
