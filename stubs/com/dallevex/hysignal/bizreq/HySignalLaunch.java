// Stand-in for the hysignal long-link SDK (not served): the device guid. The stand-in makes a random guid the first time and keeps it; a query succeeds while the link is up.
package com.dallevex.hysignal.bizreq;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.util.ThreadManager;
import com.dallevex.mtp.hyns.LinkType;

import java.util.UUID;

public class HySignalLaunch {

    private static final HySignalLaunch sInstance = new HySignalLaunch();

    public interface QueryGuidCallback {
        void onResult(boolean success, String cause);
    }

    public static HySignalLaunch getInstance() {
        return sInstance;
    }

    public String getGuid() {
        synchronized (this) {
            if (FieldsCache.getInstance().getGuid().isEmpty()) {
                FieldsCache.getInstance().setGuid(UUID.randomUUID().toString().replace("-", ""));
            }
        }
        return FieldsCache.getInstance().getGuid();
    }

    /**
     * Refreshes the guid over the link; the callback runs on the SDK's worker thread.
     */
    public void queryGuid(final QueryGuidCallback callback) {
        ThreadManager.execute(() -> {
            if (HySignalClient.getInstance().isLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
                getGuid();
                callback.onResult(true, "");
            } else {
                callback.onResult(false, "long link is not connected");
            }
        });
    }
}
