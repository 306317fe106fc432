package com.dallevex.mtp.push;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Binds the push tokens of this device to the signed-in user on the push server (on login) and
 * unbinds them (on logout). A token that arrives after the user was synced is bound to that user
 * when it arrives.
 */
public final class TokenSyncHelper {

    private static final String TAG = "TokenSyncHelper";
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor(r -> new Thread(r, TAG));

    /** The tokens this device has: push type to token. */
    private static final Map<Integer, String> sTokens = new HashMap<>();
    /** The user the tokens are bound to; null while none is. */
    private static volatile UserIdBean sUser;
    /** Tokens bound to sUser: push type to token. */
    private static final Map<Integer, String> sBound = new HashMap<>();

    private TokenSyncHelper() {
    }

    public static void syncAllToken(Context context, UserIdBean user) {
        sUser = user;
        final Map<Integer, String> tokens = currentTokens();
        sExecutor.execute(() -> {
            for (Map.Entry<Integer, String> entry : tokens.entrySet()) {
                bind(user, entry.getKey(), entry.getValue());
            }
        });
    }

    public static void unbindAllToken() {
        final UserIdBean user = sUser;
        sUser = null;
        if (user == null) {
            return;
        }
        sExecutor.execute(() -> {
            Map<Integer, String> bound;
            synchronized (sBound) {
                bound = new HashMap<>(sBound);
                sBound.clear();
            }
            for (Map.Entry<Integer, String> entry : bound.entrySet()) {
                call(false, user, entry.getKey(), entry.getValue());
            }
        });
    }

    /**
     * A channel gave a token: kept, and bound to the synced user, if there is one.
     */
    public static void onTokenReceived(int pushType, String token) {
        synchronized (sTokens) {
            sTokens.put(pushType, token);
        }
        final UserIdBean user = sUser;
        if (user != null) {
            sExecutor.execute(() -> bind(user, pushType, token));
        }
    }

    private static Map<Integer, String> currentTokens() {
        synchronized (sTokens) {
            return new HashMap<>(sTokens);
        }
    }

    private static void bind(UserIdBean user, int pushType, String token) {
        if (call(true, user, pushType, token)) {
            synchronized (sBound) {
                sBound.put(pushType, token);
            }
        }
    }

    private static boolean call(boolean bind, UserIdBean user, int pushType, String token) {
        PushTokenReq req = new PushTokenReq();
        req.tId = user;
        req.sToken = token;
        req.iPushType = pushType;
        req.sAppId = Warehouse.INSTANCE.getAppId();
        try {
            PushUI api = NS.get(PushUI.class);
            PushTokenRsp rsp = (bind ? api.bindToken(req) : api.unbindToken(req)).execute().getData();
            boolean ok = rsp != null && rsp.iCode == 0;
            MTPApi.LOGGER.info(TAG, (bind ? "bind " : "unbind ") + pushType + " for " + user.lUid + ": " + ok);
            return ok;
        } catch (NSException | RuntimeException e) {
            MTPApi.LOGGER.warn(TAG, (bind ? "bind " : "unbind ") + pushType + " failed: " + e.getMessage());
            return false;
        }
    }
}
