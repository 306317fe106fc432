package com.synolix.ox.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synolix.ox.utils.Kits;

import timber.log.Timber;

/**
 * Receives connectivity changes: connections pooled on the previous network are dropped so the
 * next request opens fresh ones.
 */
public class OXNetworkMonitor extends BroadcastReceiver {
    private final Context context;

    public OXNetworkMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = Kits.Network.isConnected(this.context);
        Timber.tag("OXNetworkMonitor").i("network changed, connected = %s", connected);
        OXNet.getInstance().evictConnections();
    }
}
