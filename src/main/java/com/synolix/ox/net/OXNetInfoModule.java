/*
 * Reports the active network's type name, upper-cased, or NONE, to one listener, and only when it
 * differs from the last report. resume registers the connectivity receiver once and reports at
 * once; pause unregisters it. destroy also forgets the last state, so the next resume reports
 * again.
 */
package com.synolix.ox.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells its listener the network state ("WIFI", "MOBILE", ... or "NONE") whenever it changes,
 * between resume and pause.
 */
public class OXNetInfoModule {
    public static final String STATE_NONE = "NONE";

    private final Context context;
    private final NetChangeListener listener;
    private boolean registered;
    private String lastState;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            dispatchState();
        }
    };

    public interface NetChangeListener {
        void onNetStateChanged(String state);
    }

    public OXNetInfoModule(Context context, NetChangeListener listener) {
        // Holding the application context keeps the module from referencing the activity that
        // created it.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void resume() {
        // The flag stops a second resume from registering twice and stops a pause from
        // unregistering a receiver that was never registered.
        if (!registered) {
            registered = true;
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        dispatchState();
    }

    public void pause() {
        if (registered) {
            registered = false;
            context.unregisterReceiver(receiver);
        }
    }

    public void destroy() {
        pause();
        lastState = null;
    }

    public String getState() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected counts as NONE; a connected Wi-Fi network
        // gives WIFI.
        return info != null && info.isConnected() ? info.getTypeName().toUpperCase() : STATE_NONE;
    }

    private void dispatchState() {
        String state = getState();
        // lastState starts null, so the first state always differs and is reported.
        if (!state.equals(lastState)) {
            lastState = state;
            if (listener != null) {
                listener.onNetStateChanged(state);
            }
        }
    }
}
