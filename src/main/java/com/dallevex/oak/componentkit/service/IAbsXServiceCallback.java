package com.dallevex.oak.componentkit.service;

/**
 * Told when a service starts or stops.
 */
public interface IAbsXServiceCallback {
    void onServiceStart(AbsBaseXService service);

    void onServiceStop(AbsBaseXService service);
}
