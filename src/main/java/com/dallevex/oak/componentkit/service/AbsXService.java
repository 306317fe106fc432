/*
 * Reads its callback from Config when constructed and forwards onStart and onStop to it, so Config
 * must hold the callback before instantiation.
 */
package com.dallevex.oak.componentkit.service;

public class AbsXService extends AbsBaseXService {
    private IAbsXServiceCallback absXServiceCallback;

    public AbsXService() {
        absXServiceCallback = Config.getInstance().getServiceCallback();
    }

    @Override
    protected void onStart() {
        absXServiceCallback.onServiceStart(this);
    }

    @Override
    protected void onStop() {
        absXServiceCallback.onServiceStop(this);
    }
}
