/*
 * Passes each group-registration response, with its error and raw bytes, to ThreadManager.execute.
 * Parsing and notification then happen in RegisterGroupResponseTask rather than inside onResponse.
 */
package com.dallevex.hysignal.wrapper;

import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.util.ThreadManager;

class RegisterGroupCallback implements Callback {

	final RegisterGroupTask task;

	RegisterGroupCallback(RegisterGroupTask task) {
		this.task = task;
	}

	@Override
	public void onResponse(byte[] data, HySignalError error) {
		ThreadManager.execute(new RegisterGroupResponseTask(this, error, data));
	}
}
