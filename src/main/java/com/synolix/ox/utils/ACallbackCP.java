package com.synolix.ox.utils;

import android.view.View;

/**
 * Callback with two int codes and the view they concern, e.g. (0, state, stateView).
 */
@FunctionalInterface
public interface ACallbackCP {
    void call(int code, int param, View view);
}
