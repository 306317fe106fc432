/*
 * registerPushMsg and unregisterPushMsgs copy the ids, mark them waiting and pass a task to run.
 * run either hands the task straight to ThreadManager or, in sync mode, queues it on a single
 * thread that parks on a latch. The notify methods close the loop: they clear the waiting entries,
 * post the listeners to the main handler and call answered, which releases the latch whose key is
 * the id list's string form. verify starts a VerifyTask, and the heartbeat runs from
 * startHeartbeat until unVerify cancels it. The link-state listener set in the constructor rejoins
 * on every connect after the first.
 */
package com.dallevex.hysignal.wrapper;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.hysignal.bizreq.HySignalLaunch;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.util.HySignalLog;
import com.dallevex.hysignal.util.ThreadManager;
import com.dallevex.hysignal.wrapper.business.VerifyBiz;
import com.dallevex.hysignal.wrapper.listener.HySignalVerifyBizListener;
import com.dallevex.hysignal.wrapper.listener.HySignalVerifyListenerV2;
import com.dallevex.hysignal.wrapper.listener.RegisterPushMsgListener;
import com.dallevex.hysignal.wrapper.listener.UnRegisterPushMsgListener;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The push side of signalling: joins and leaves groups on the push long link (channel 5 unless
 * another is named), verifies the user on it and keeps a heartbeat while verified. Ids wait in the
 * waiting lists until their answer; with register sync on, one join or leave goes out only after
 * the answer to the one before. After the link comes back, the joined groups are joined again.
 * Join and leave results reach their listeners on the main looper.
 */
public class HySignalWrapper implements VerifyBiz {

    private static final String TAG = "HySignalWrapper";
    /**
     * Default channel for joins, leaves and the heartbeat.
     */
    private static final int PUSH_CHANNEL = 5;
    /**
     * 60,000 ms, used both as the first delay and as the gap between beats.
     */
    private static final long HEARTBEAT_INTERVAL_MS = 60 * 1000;
    /**
     * 15,000 ms. When no answer arrives in that time, the sync queue moves on to the next join or
     * leave anyway.
     */
    private static final long SYNC_WAIT_MS = 15 * 1000;

    /**
     * Built eagerly, so the constructor's link listener is added once, when the class initialises.
     */
    private static final HySignalWrapper sInstance = new HySignalWrapper();

    /**
     * Read by UnVerifyTask as the UserId's UA. It is never null once setHuyaUA has run.
     */
    String huyaUA = "";
    /**
     * Copied onto the unverify request's encrypt flag by UnVerifyTask.
     */
    boolean encrypt;
    /**
     * Source list for reRegisterGroupsIfNeed. This class only reads it and hands out copies of it.
     */
    final List<String> registeredGroupIds = new CopyOnWriteArrayList<>();

    /**
     * Holds each id once through updateP2PGroupIds, and loses the id on a successful leave.
     */
    private final List<String> p2pGroupIds = new CopyOnWriteArrayList<>();
    /**
     * An id waits here from the call until an answer. remove drops one copy, so registering "a"
     * twice while both are pending leaves one "a" after the first answer.
     */
    private final List<String> waitingRegisterGroups = new CopyOnWriteArrayList<>();
    private final List<String> waitingUnRegisterGroups = new CopyOnWriteArrayList<>();
    /**
     * An answer removes every listener of an id at once. A second pending join of the same id
     * therefore finds none left to tell.
     */
    private final Map<String, List<RegisterPushMsgListener>> registerListeners = new ConcurrentHashMap<>();
    /**
     * Keyed by String.valueOf of the id list, e.g. "[a, b]". An answer releases the latch only if
     * it carries the same ids in the same order.
     */
    private final Map<String, CountDownLatch> answers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<HySignalVerifyBizListener> verifyListeners = new CopyOnWriteArrayList<>();
    private final List<HySignalVerifyListenerV2> verifyListenersV2 = new CopyOnWriteArrayList<>();
    /**
     * A single thread, so in sync mode only one join or leave is awaiting its answer at any time.
     */
    private final ExecutorService syncExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "hysignal-register-sync");
        t.setDaemon(true);
        return t;
    });
    private final ScheduledExecutorService heartbeat = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "hysignal-heartbeat");
        t.setDaemon(true);
        return t;
    });
    /**
     * Non-null exactly while a heartbeat is scheduled. It is read and written only inside the
     * synchronized start and stop methods.
     */
    private ScheduledFuture<?> heartbeatTask;
    private volatile SignalWrapUserInfo userInfo;
    private volatile boolean registerSync;
    /**
     * False until the first connect. The first connect therefore only sets it, and every later
     * connect (a reconnect) rejoins the groups.
     */
    private volatile boolean linkWasUp;

    private HySignalWrapper() {
        HySignalClient.getInstance().addLinkStateListener((state, ip, port) -> {
            if (state == HySignalClient.STATE_CONNECTED) {
                if (linkWasUp) {
                    reRegisterGroupsIfNeed();
                }
                linkWasUp = true;
            }
        });
    }

    public static HySignalWrapper getInstance() {
        return sInstance;
    }

    public void setHuyaUA(String huyaUA) {
        // null is stored as "" so UnVerifyTask never puts null into the UserId.
        this.huyaUA = huyaUA == null ? "" : huyaUA;
    }

    public String getHuyaUA() {
        return huyaUA;
    }

    public void setUserInfo(SignalWrapUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public SignalWrapUserInfo getUserInfo() {
        return userInfo;
    }

    public void updateAppSrc(String appSrc) {
        FieldsCache.getInstance().setAppSrc(appSrc);
    }

    public String getGuid() {
        return HySignalLaunch.getInstance().getGuid();
    }

    public String getClientIp() {
        return HySignalClient.getInstance().getClientIp();
    }

    public void setRegisterSync(boolean registerSync) {
        this.registerSync = registerSync;
    }

    public List<String> getWaitingRegisterGroups() {
        // The getters return snapshots, so callers can't change the internal lists.
        return new ArrayList<>(waitingRegisterGroups);
    }

    public List<String> getWaitingUnRegisterGroups() {
        return new ArrayList<>(waitingUnRegisterGroups);
    }

    public List<String> getRegisteredGroups() {
        return new ArrayList<>(registeredGroupIds);
    }

    public void registerPushMsg(ArrayList<String> groupIds, RegisterPushMsgListener listener) {
        registerPushMsg(groupIds, PUSH_CHANNEL, listener);
    }

    public void registerPushMsg(ArrayList<String> groupIds, int channel, RegisterPushMsgListener listener) {
        // The task works on this copy, not on the caller's list. A null id gets no listener or
        // waiting entry, yet it stays in ids handed to the task.
        ArrayList<String> ids = new ArrayList<>(groupIds);
        for (String id : ids) {
            if (id == null) {
                continue;
            }
            if (listener != null) {
                // Listeners pile up per id, so the same listener added twice for one id is told
                // twice.
                registerListeners.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()).add(listener);
            }
            FieldsCache.getInstance().addGroupId(id);
            waitingRegisterGroups.add(id);
        }
        run(ids, new RegisterGroupTask(this, ids, channel));
    }

    public void unregisterPushMsgs(ArrayList<String> groupIds, UnRegisterPushMsgListener listener) {
        unregisterPushMsgs(groupIds, PUSH_CHANNEL, listener);
    }

    public void unregisterPushMsgs(ArrayList<String> groupIds, int channel, UnRegisterPushMsgListener listener) {
        ArrayList<String> ids = new ArrayList<>(groupIds);
        for (String id : ids) {
            if (id != null) {
                waitingUnRegisterGroups.add(id);
            }
        }
        // Unlike joins, the leave listener is not stored per id. It travels with the task and
        // comes back through the notify calls.
        run(ids, new UnRegisterGroupTask(this, ids, channel, listener));
    }

    /**
     * Runs a join or leave on the SDK's thread; with register sync on, after the answer to the
     * one before (or its timeout).
     */
    private void run(final List<String> ids, final Runnable task) {
        // Without sync the task goes out at once. No latch is made, so answered later finds
        // nothing to release.
        if (!registerSync) {
            ThreadManager.execute(task);
            return;
        }
        // Worked case: calls with [a] and then [b]. The queue stores latch "[a]", sends, and waits
        // until notifyRegisterSuccess([a]) counts down or 15 s pass. Only then is [b] sent.
        syncExecutor.execute(() -> {
            CountDownLatch answered = new CountDownLatch(1);
            String key = String.valueOf(ids);
            // The latch is stored before the task starts, so even an immediate answer finds it.
            answers.put(key, answered);
            ThreadManager.execute(task);
            try {
                answered.await(SYNC_WAIT_MS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set. The key removal below still runs.
                Thread.currentThread().interrupt();
            }
            // Removed after the wait, so an answer arriving after the timeout finds no latch.
            answers.remove(key);
        });
    }

    private void answered(List<String> ids) {
        CountDownLatch latch = answers.get(String.valueOf(ids));
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * Same string form that run and answered use as the latch key.
     */
    String groupIdsToString(List<String> groupIds) {
        return String.valueOf(groupIds);
    }

    void notifyRegisterSuccess(List<String> groupIds) {
        for (String id : groupIds) {
            waitingRegisterGroups.remove(id);
            // Taking the whole list out of the map means each listener of this id is told once.
            List<RegisterPushMsgListener> listeners = registerListeners.remove(id);
            if (listeners != null) {
                for (RegisterPushMsgListener listener : listeners) {
                    // Posted to the main looper. The id and the listener are captured for each
                    // post.
                    mainHandler.post(() -> listener.onRegisterSucceed(new RegistResultInfo(id, "")));
                }
            }
        }
        // Released only after every listener post is queued, so the next sync task can't overtake
        // these results.
        answered(groupIds);
    }

    void notifyRegisterFailed(List<String> groupIds, String error) {
        for (String id : groupIds) {
            waitingRegisterGroups.remove(id);
            List<RegisterPushMsgListener> listeners = registerListeners.remove(id);
            if (listeners != null) {
                for (RegisterPushMsgListener listener : listeners) {
                    mainHandler.post(() -> listener.onRegisterFailed(new RegistResultInfo(id, error)));
                }
            }
        }
        answered(groupIds);
    }

    void notifyUnRegisterSuccess(UnRegisterPushMsgListener listener, List<String> groupIds) {
        for (String id : groupIds) {
            waitingUnRegisterGroups.remove(id);
            // A successful leave also drops the id from the p2p list. registeredGroupIds is not
            // touched here.
            p2pGroupIds.remove(id);
            if (listener != null) {
                mainHandler.post(() -> listener.onUnRegisterSucceed(new RegistResultInfo(id, "")));
            }
        }
        answered(groupIds);
    }

    void notifyUnRegisterFailed(List<String> groupIds, UnRegisterPushMsgListener listener, String error) {
        for (String id : groupIds) {
            waitingUnRegisterGroups.remove(id);
            if (listener != null) {
                mainHandler.post(() -> listener.onUnRegisterFailed(new RegistResultInfo(id, error)));
            }
        }
        answered(groupIds);
    }

    /**
     * A null list is ignored. The contains check keeps each id once.
     */
    void updateP2PGroupIds(List<String> groupIds) {
        if (groupIds == null) {
            return;
        }
        for (String id : groupIds) {
            if (!p2pGroupIds.contains(id)) {
                p2pGroupIds.add(id);
            }
        }
    }

    /**
     * Verifies the user set by setUserInfo on the push long link (and on the other links that are
     * up).
     */
    public void verify(final HySignalVerifyBizListener listener) {
        // The volatile field is read once, so a concurrent setUserInfo can't swap the user
        // mid-call.
        SignalWrapUserInfo user = userInfo;
        if (user == null) {
            // Without a user, every registered V2 and biz listener gets code -13 first. The
            // caller's listener is then told directly.
            notifyVerifyResult(null, false, -13, "no user to verify");
            if (listener != null) {
                listener.onResult(false, "no user to verify");
            }
            return;
        }
        ThreadManager.execute(new VerifyTokenTask(this, user, FieldsCache.getInstance().getAppSrc(), true,
                listener == null ? null : (success, code, error) -> listener.onResult(success, error),
                true, true, true));
    }

    /**
     * Signs the user out of the links and stops the heartbeat.
     */
    public void unVerify(HySignalVerifyBizListener listener) {
        // The heartbeat stops first, even when there is no user to sign out.
        stopHeartbeat();
        SignalWrapUserInfo user = userInfo;
        if (user == null) {
            if (listener != null) {
                listener.onResult(false, "no user to unverify");
            }
            return;
        }
        ThreadManager.execute(new UnVerifyTask(this, user, listener));
    }

    void notifyVerifyResult(HySignalVerifyListenerV2 listener, boolean success, int code, String error) {
        if (listener != null) {
            // Order: the caller's listener, then the V2 list, then the biz list, all on the
            // calling thread.
            listener.onResult(success, code, error);
        }
        for (HySignalVerifyListenerV2 l : verifyListenersV2) {
            l.onResult(success, code, error);
        }
        for (HySignalVerifyBizListener l : verifyListeners) {
            l.onResult(success, error);
        }
    }

    void notifyUnVerifyResult(HySignalVerifyBizListener listener, boolean success, String error) {
        if (listener != null) {
            listener.onResult(success, error);
        }
    }

    /**
     * Sends a heartbeat (cmd 20) on the push long link every minute, from now until unVerify.
     */
    synchronized void startHeartbeat() {
        // A second start while a heartbeat is scheduled does nothing.
        if (heartbeatTask != null) {
            return;
        }
        // Fixed delay: the first beat comes a minute after the start. A tick that finds the push
        // link down sends nothing and waits for the next tick.
        heartbeatTask = heartbeat.scheduleWithFixedDelay(() -> {
            if (HySignalClient.getInstance().isLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
                HySignalClient.getInstance().newCall(new Request.Builder().cmdId(20).channel(PUSH_CHANNEL)
                        .body(new byte[0]).build()).enqueue((data, error) -> {
                    // A non-zero errType is only logged. Beats keep going.
                    if (error.getErrType() != 0) {
                        HySignalLog.errorFormat(TAG, "heartbeat failed, errType:%d", error.getErrType());
                    }
                });
            }
        }, HEARTBEAT_INTERVAL_MS, HEARTBEAT_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    private synchronized void stopHeartbeat() {
        if (heartbeatTask != null) {
            // false lets a beat that is already running finish.
            heartbeatTask.cancel(false);
            // Cleared so that a later startHeartbeat can schedule again.
            heartbeatTask = null;
        }
    }

    /**
     * Joins again the groups joined before, and verifies again when a user is set.
     */
    public void reRegisterGroupsIfNeed() {
        if (!registeredGroupIds.isEmpty()) {
            // Rejoins on PUSH_CHANNEL whatever channel was used first. It bypasses run, so in sync
            // mode it isn't queued and the waiting lists aren't touched.
            ThreadManager.execute(new RegisterGroupTask(this, new ArrayList<>(registeredGroupIds), PUSH_CHANNEL));
        }
        if (userInfo != null) {
            // verify(null) reports only to the registered verify listeners.
            verify(null);
        }
    }

    @Override
    public void addVerifyListener(HySignalVerifyBizListener listener) {
        // Duplicates are kept, so a listener added twice hears each result twice.
        verifyListeners.add(listener);
    }

    @Override
    public void addVerifyListenerV2(HySignalVerifyListenerV2 listener) {
        verifyListenersV2.add(listener);
    }

    @Override
    public void removeVerifyListener(HySignalVerifyBizListener listener) {
        verifyListeners.remove(listener);
    }
}
