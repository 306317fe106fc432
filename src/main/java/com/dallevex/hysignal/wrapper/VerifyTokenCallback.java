/*
 * Passes each push-channel verify response to ThreadManager.execute, so VerifyTokenResponseTask
 * notifies the listener instead of onResponse.
 */
package com.dallevex.hysignal.wrapper;

import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.util.ThreadManager;

class VerifyTokenCallback implements Callback {

	final VerifyTokenTask task;

	VerifyTokenCallback(VerifyTokenTask task) {
		this.task = task;
	}

	@Override
	public void onResponse(byte[] data, HySignalError error) {
		ThreadManager.execute(new VerifyTokenResponseTask(this, error, data));
	}

}
