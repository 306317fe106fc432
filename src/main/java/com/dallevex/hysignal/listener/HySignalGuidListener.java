package com.dallevex.hysignal.listener;

/**
 * Told the guid each time the signalling service refreshes it.
 */
public interface HySignalGuidListener {
    void onGuidRefresh(String guid);
}
