/*
 * Passes each unregistration response to ThreadManager.execute, so UnRegisterGroupResponseTask
 * does the parsing and notification instead of onResponse.
 */
package com.dallevex.hysignal.wrapper;

import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.util.ThreadManager;

class UnRegisterGroupCallback implements Callback {

	final UnRegisterGroupTask task;

	UnRegisterGroupCallback(UnRegisterGroupTask task) {
		this.task = task;
	}

	@Override
	public void onResponse(byte[] data, HySignalError error) {
		ThreadManager.execute(new UnRegisterGroupResponseTask(this, error, data));
	}
}
