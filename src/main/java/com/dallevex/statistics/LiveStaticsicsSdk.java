/*
 * Batches statistics events for upload. reportEvent turns each event into a StatEvent and appends
 * it to a shared in-memory queue, and init stores the option and the install id. start launches
 * one scheduler thread that runs send at once and then again SEND_INTERVAL_MS after each run ends.
 * send copies up to BATCH_SIZE events from the head of the queue, posts them synchronously through
 * StatisticsUI, and removes them only when the answer code is 0. sQueue's own monitor guards the
 * queue, and the class lock guards setup.
 */
package com.dallevex.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.jce.ReportEventsReq;
import com.dallevex.statistics.jce.ReportEventsRsp;
import com.dallevex.statistics.jce.StatEvent;
import com.dallevex.statistics.jce.StatisticsUI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Event statistics: events are queued and sent in batches to the statistics server (through the
 * network service) once started, every few seconds or when enough have queued. A batch the
 * server does not take stays queued for the next round.
 */
public final class LiveStaticsicsSdk {

    public interface IInitCallback {
        void onInitDone(boolean success);
    }

    private static final String TAG = "LiveStaticsicsSdk";
    private static final String SP_NAME = "live_statistics";
    private static final String KEY_MID = "mid";
    static final long SEND_INTERVAL_MS = 10_000L;
    /**
     * BATCH_SIZE is both the largest number of events in one request and the queue length at which
     * reportEvent asks for an early send.
     */
    static final int BATCH_SIZE = 20;
    /**
     * Once the queue reaches MAX_QUEUED, the oldest event is dropped for each new one. While the
     * server keeps refusing batches, the queue therefore holds the newest 1000 events.
     */
    private static final int MAX_QUEUED = 1000;

    private static StatisticsOption sOption;
    private static String sGuid = "";
    private static String sMid;
    private static volatile boolean sStarted;
    private static volatile boolean sEnabled = true;
    /**
     * This list is guarded by its own monitor rather than the class lock, so reporting never waits
     * on init, start or getMid.
     */
    private static final List<StatEvent> sQueue = new ArrayList<>();
    private static ScheduledExecutorService sExecutor;

    private LiveStaticsicsSdk() {
    }

    public static synchronized void init(Context context, StatisticsOption option, IInitCallback callback) {
        sOption = option;
        sMid = getMid(context);
        if (callback != null) {
            callback.onInitDone(true);
        }
    }

    /** sends the queued events now and then every few seconds */
    public static synchronized void start() {
        if (sStarted) {
            return;
        }
        sStarted = true;
        // A single named thread runs every send, so scheduled and early sends never post at the
        // same time.
        sExecutor = Executors.newSingleThreadScheduledExecutor(r -> new Thread(r, TAG));
        // The delay is fixed rather than the rate: the next run starts 10 seconds after the
        // previous send returns, however long its posts took.
        sExecutor.scheduleWithFixedDelay(LiveStaticsicsSdk::send, 0, SEND_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    public static synchronized void setGuid(String guid) {
        sGuid = guid == null ? "" : guid;
    }

    /** the statistics id of this install (made once, kept in preferences) */
    public static synchronized String getMid(Context context) {
        // The id is cached after the first call. init fills sMid through this method, so later
        // calls skip the preferences lookup.
        if (sMid == null) {
            SharedPreferences sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            String mid = sp.getString(KEY_MID, null);
            if (mid == null) {
                // A random UUID with its dashes removed gives a 32-character hex id. apply writes
                // it to disk in the background.
                mid = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_MID, mid).apply();
            }
            sMid = mid;
        }
        return sMid;
    }

    /** statistics on or off: while off, reported events are dropped */
    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void reportEvent(String eid, String eidDesc, String ext, String propJson, StatisticsContent content) {
        if (!sEnabled) {
            return;
        }
        StatEvent event = new StatEvent();
        event.sEid = eid;
        event.sEidDesc = eidDesc == null ? "" : eidDesc;
        event.sProp = propJson == null ? "" : propJson;
        event.lTime = System.currentTimeMillis();
        // The content's map is copied, so later puts on the same StatisticsContent do not change
        // queued events. A non-empty ext replaces any content key named ext.
        event.mContent = content == null ? new HashMap<String, String>() : new HashMap<>(content.getValues());
        if (ext != null && !ext.isEmpty()) {
            event.mContent.put("ext", ext);
        }
        boolean full;
        synchronized (sQueue) {
            if (sQueue.size() >= MAX_QUEUED) {
                sQueue.remove(0);
            }
            sQueue.add(event);
            full = sQueue.size() >= BATCH_SIZE;
        }
        // Before start no early send is queued, and events wait for the first scheduled run.
        if (full && sStarted) {
            sExecutor.execute(LiveStaticsicsSdk::send);
        }
    }

    /**
     * Sends the queued events in batches; stops at the first batch the server does not take.
     * Returns how many events the server took.
     */
    public static int send() {
        // Loops batch by batch until the queue is empty or a post fails. For example, with 45
        // events queued and all accepted, the batches are 20, 20 and 5 and the result is 45. If
        // the second post fails, the result is 20 and 25 events stay queued.
        int sent = 0;
        while (true) {
            ArrayList<StatEvent> batch;
            synchronized (sQueue) {
                if (sQueue.isEmpty()) {
                    return sent;
                }
                // The batch is copied under the lock and posted outside it, so reporters can keep
                // adding while the network call blocks.
                batch = new ArrayList<>(sQueue.subList(0, Math.min(BATCH_SIZE, sQueue.size())));
            }
            if (!post(batch)) {
                return sent;
            }
            synchronized (sQueue) {
                // The posted events are removed by match rather than as the first batch.size()
                // entries, because MAX_QUEUED eviction may have shifted the head during the post.
                // Events reported meanwhile stay queued.
                sQueue.removeAll(batch);
            }
            sent += batch.size();
        }
    }

    private static boolean post(ArrayList<StatEvent> batch) {
        StatisticsOption option = sOption;
        // Before init there is no option, so every post fails and all events stay queued.
        if (option == null) {
            return false;
        }
        ReportEventsReq req = new ReportEventsReq();
        req.sAppId = option.appId;
        req.sMarket = option.market;
        req.sVersion = option.versionName;
        req.sAppType = option.appType;
        req.sMid = sMid == null ? "" : sMid;
        req.sGuid = sGuid;
        req.vEvent = batch;
        try {
            NSResponse<ReportEventsRsp> response = NS.get(StatisticsUI.class).reportEvents(req).execute();
            ReportEventsRsp rsp = response.getData();
            // A batch counts as taken only when a decoded answer has code 0. A null body or any
            // other code leaves it queued.
            return rsp != null && rsp.iCode == 0;
        } catch (NSException | RuntimeException e) {
            MTPApi.LOGGER.warn(TAG, "report failed, " + batch.size() + " events kept: " + e.getMessage());
            return false;
        }
    }
}
