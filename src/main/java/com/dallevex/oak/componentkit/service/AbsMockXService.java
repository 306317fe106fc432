/*
 * Forwards start and stop to the callback that the constructor reads from Config, so
 * ServiceCenter.init must set that callback before any instance is created.
 */
package com.dallevex.oak.componentkit.service;

public class AbsMockXService extends AbsBaseXService {
    private IAbsXServiceCallback absXServiceCallback;

    public AbsMockXService() {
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
