/*
 * Tracks, per subclass and per object type, whether the logged-in user follows given object ids,
 * and runs follow and unfollow calls through observables the subclass supplies. queueFollowCheck
 * answers from static lists keyed by type and simple class name; otherwise it parks the id in a
 * pending list and schedules a PendingCheck on the main looper. The check moves pending ids to a
 * checking list and calls batchCheckFollowed, which files the outcome into followed and
 * not-followed lists, or back into pending, and dispatches EVENT_CHECK_FOLLOWED_RESULT. Successful
 * follow and unfollow calls update the same lists and dispatch EVENT_FOLLOW_CHANGED.
 */
package com.synolix.scaffold.follow;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BatchCheckLightRsp;
import com.duowan.taf.jce.JceStruct;
import com.synolix.ox.OXBaseApplication;
import com.synolix.scaffold.api.Api;
import com.synolix.scaffold.util.LoginHelper;
import com.dallevex.EventConstant;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class NetProvider {

    /**
     * Four lists per type and provider, keyed type-providerName-suffix with suffix pending,
     * checking, followed or not-followed; being static, every instance of one subclass shares
     * them.
     */
    private static final Map<String, List<Long>> stateLists = new HashMap<>();
    /**
     * Latest scheduled PendingCheck per provider and type, keyed by providerName followed directly
     * by the type, kept so a newer request can cancel it.
     */
    private static final Map<String, PendingCheck> pendingChecks = new HashMap<>();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Simple name of the concrete subclass, so each subclass gets its own state lists.
     */
    private final String providerName = getClass().getSimpleName();

    /**
     * Applies a confirmed follow or unfollow to the cached lists, so later queueFollowCheck calls
     * answer 2 or 3 without a request; pending and checking lists are left as they are.
     */
    private void updateFollowedCache(int type, long objectId, boolean followed) {
        ensureStateLists(type);
        String followedRecordsKey = type + "-" + getProviderName() + "-followed-provider";
        String notFollowedRecordsKey = type + "-" + getProviderName() + "-not-followed-provider";
        List<Long> followedRecords = stateLists.get(followedRecordsKey);
        List<Long> notFollowedRecords = stateLists.get(notFollowedRecordsKey);
        if (followed) {
            if (!followedRecords.contains(objectId)) {
                followedRecords.add(objectId);
            }
            // Resolves to remove(Object) because the long boxes to Long, so the id is removed by
            // value, not by index.
            notFollowedRecords.remove(objectId);
        } else {
            followedRecords.remove(objectId);
            notFollowedRecords.add(objectId);
        }
    }


    /**
     * Sends one request for all the ids; a null observable and an error take the same path, so the
     * ids return to pending and the dispatched result carries no followed ids.
     */
    private void batchCheckFollowed(int type, List<Long> objectIds) {
        Observable observable = batchCheckObservable(type, objectIds);
        if (observable != null) {
            observable.subscribe(new ArkObserver<JceStruct>() {
                @Override
                public void handleError(int code, String msg) {
                    super.handleError(code, msg);
                    updateStateLists(type, objectIds, null);
                    postCheckFollowedResult(type, objectIds, null);
                }

                @Override
                public void onSuccess(JceStruct result) {
                    ArrayList<Long> followedObjects = null;
                    // Any other response type leaves followedObjects null, which updateStateLists
                    // and postCheckFollowedResult handle exactly like an error.
                    if (result instanceof BatchCheckLightRsp) {
                        followedObjects = ((BatchCheckLightRsp) result).objectIds;
                    }
                    updateStateLists(type, objectIds, followedObjects);
                    postCheckFollowedResult(type, objectIds, followedObjects);
                }
            });
        } else {
            updateStateLists(type, objectIds, null);
            postCheckFollowedResult(type, objectIds, null);
        }
    }

    /**
     * Copies the id lists so listeners get snapshots; followedIds is assigned only when the check
     * succeeded.
     */
    private void postCheckFollowedResult(int type, List<Long> objectIds, List<Long> followedObjectIds) {
        CheckFollowedResult result = new CheckFollowedResult();
        result.type = type;
        result.candidateIds = new ArrayList<>(objectIds);
        result.netProvider = this;
        if (followedObjectIds != null) {
            result.followedIds = new ArrayList<>(followedObjectIds);
        }
        Api.dispatchResult(EventConstant.EVENT_CHECK_FOLLOWED_RESULT, result);
    }

    private void postFollowChanged(View view, int type, long objectId, boolean isFollow, NetProvider netProvider) {
        FollowChangedResult result = new FollowChangedResult();
        result.actionView = view;
        result.type = type;
        result.id = objectId;
        result.followed = isFollow;
        result.netProvider = netProvider;
        Api.dispatchResult(EventConstant.EVENT_FOLLOW_CHANGED, result);
    }

    /**
     * Creates all four lists together, gated on the followed list, so code that has called this
     * can read any of them without null checks.
     */
    private void ensureStateLists(int type) {
        String pendingRecordsKey = type + "-" + getProviderName() + "-pending-provider";
        String checkingRecordsKey = type + "-" + getProviderName() + "-checking-provider";
        String followedRecordsKey = type + "-" + getProviderName() + "-followed-provider";
        String notFollowedRecordsKey = type + "-" + getProviderName() + "-not-followed-provider";
        if (stateLists.get(followedRecordsKey) == null) {
            stateLists.put(pendingRecordsKey, new ArrayList<>());
            stateLists.put(checkingRecordsKey, new ArrayList<>());
            stateLists.put(followedRecordsKey, new ArrayList<>());
            stateLists.put(notFollowedRecordsKey, new ArrayList<>());
        }
    }

    /**
     * Needs ensureStateLists to have run for this type; it has, because ids reach a check only
     * through queueFollowCheck.
     */
    private void updateStateLists(int type, List<Long> objectIds, List<Long> followedObjects) {
        String pendingRecordsKey = type + "-" + getProviderName() + "-pending-provider";
        String checkingRecordsKey = type + "-" + getProviderName() + "-checking-provider";
        String followedRecordsKey = type + "-" + getProviderName() + "-followed-provider";
        String notFollowedRecordsKey = type + "-" + getProviderName() + "-not-followed-provider";
        List<Long> pendingRecords = stateLists.get(pendingRecordsKey);
        List<Long> checkingRecords = stateLists.get(checkingRecordsKey);
        List<Long> followedRecords = stateLists.get(followedRecordsKey);
        List<Long> notFollowedRecords = stateLists.get(notFollowedRecordsKey);

        if (followedObjects != null) {
            checkingRecords.removeAll(objectIds);
            // Removing and then adding keeps each followed id once even if it was already cached.
            followedRecords.removeAll(followedObjects);
            followedRecords.addAll(followedObjects);
            // Not-followed gains every candidate minus the followed ones: candidates [1, 2, 3]
            // with followed [2] put 2 in followed and add 1 and 3 to not-followed.
            notFollowedRecords.addAll(objectIds);
            notFollowedRecords.removeAll(followedObjects);
        } else {
            // Check failed: queue the objects again
            checkingRecords.removeAll(objectIds);
            // These ids are sent again only when a later queueFollowCheck schedules or runs a new
            // PendingCheck.
            pendingRecords.addAll(objectIds);
        }
    }

    /**
     * 查询关注状态，未知的对象放入待检查列表，稍后批量请求。
     * 返回值：0 已排队，1 检查中，2 已关注，3 未关注（未登录时也返回 3）
     *
     * @param type
     * @param objectId
     * @param sendRightNow 立即请求网络，不需要等待
     */
    public int queueFollowCheck(int type, long objectId, boolean sendRightNow) {
        // Logged out, no list is touched and the answer is simply not followed.
        if (!LoginHelper.isLoggedIn(OXBaseApplication.getApplication())) {
            return 3;
        }
        ensureStateLists(type);
        String pendingRecordsKey = type + "-" + getProviderName() + "-pending-provider";
        String checkingRecordsKey = type + "-" + getProviderName() + "-checking-provider";
        String followedRecordsKey = type + "-" + getProviderName() + "-followed-provider";
        String notFollowedRecordsKey = type + "-" + getProviderName() + "-not-followed-provider";
        List<Long> pendingRecords = stateLists.get(pendingRecordsKey);
        List<Long> checkingRecords = stateLists.get(checkingRecordsKey);
        List<Long> followedRecords = stateLists.get(followedRecordsKey);
        List<Long> notFollowedRecords = stateLists.get(notFollowedRecordsKey);

        // Cached answers come first; an id already being checked answers 1 and is not queued a
        // second time.
        if (followedRecords.contains(objectId)) {
            return 2;
        }
        if (notFollowedRecords.contains(objectId)) {
            return 3;
        }
        if (checkingRecords.contains(objectId)) {
            return 1;
        }
        if (!pendingRecords.contains(objectId)) {
            pendingRecords.add(objectId);
        }

        // Cancelling the previous delayed check debounces the batch: calls for ids 10, 11 and 12
        // at 0, 100 and 200 ms send one request for [10, 11, 12] at about 700 ms.
        PendingCheck preCheck = pendingChecks.get(getProviderName() + type);
        if (preCheck != null) {
            mainHandler.removeCallbacks(preCheck);
        }
        PendingCheck check = new PendingCheck(type);
        pendingChecks.put(getProviderName() + type, check);
        if (sendRightNow) {
            // Runs synchronously and sends every pending id of this type, including ids queued by
            // earlier calls.
            check.run();
        } else {
            if (pendingRecords.size() > 0) {
                mainHandler.postDelayed(check, 500);
            }
        }
        return 0;
    }

    /**
     * When the subclass returns no observable nothing happens, not even an observer callback; on
     * success the cache is updated before listeners and the observer are told.
     */
    public void follow(View view, int type, long objectId, ArkObserver<JceStruct> observer) {
        Observable observable = followObservable(type, objectId);
        if (observable != null) {
            observable.subscribe(new ArkObserver<JceStruct>() {
                @Override
                public void onSuccess(JceStruct result) {
                    updateFollowedCache(type, objectId, true);
                    postFollowChanged(view, type, objectId, true, NetProvider.this);
                    if (observer != null) {
                        observer.onSuccess(result);
                    }
                }

                @Override
                public void handleError(int code, String msg) {
                    // Errors only reach the caller's observer; the cache stays unchanged.
                    if (observer != null) {
                        observer.handleError(code, msg);
                    }
                }
            });
        }
    }

    /**
     * A null return counts as a failed check; only a BatchCheckLightRsp response is read, its
     * objectIds taken as the followed ids.
     */
    public abstract Observable batchCheckObservable(int type, List<Long> objectIds);

    public abstract Observable followObservable(int type, long objectId);

    public abstract Observable unfollowObservable(int type, long objectId);

    public String getProviderName() {
        return providerName;
    }

    /**
     * Mirrors follow: on success the id moves to the not-followed cache and EVENT_FOLLOW_CHANGED
     * goes out with followed false.
     */
    public void unfollow(View view, int type, long objectId, ArkObserver<JceStruct> observer) {
        Observable observable = unfollowObservable(type, objectId);
        if (observable != null) {
            observable.subscribe(new ArkObserver<JceStruct>() {
                @Override
                public void onSuccess(JceStruct result) {
                    updateFollowedCache(type, objectId, false);
                    postFollowChanged(view, type, objectId, false, NetProvider.this);
                    if (observer != null) {
                        observer.onSuccess(result);
                    }
                }

                @Override
                public void handleError(int code, String msg) {
                    super.handleError(code, msg);
                    if (observer != null) {
                        observer.handleError(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Sends all of one type's pending ids as a single batch when run.
     */
    private class PendingCheck implements Runnable {

        int type;

        PendingCheck(int type) {
            this.type = type;
        }

        @Override
        public void run() {
            String pendingRecordsKey = type + "-" + getProviderName() + "-pending-provider";
            String checkingRecordsKey = type + "-" + getProviderName() + "-checking-provider";
            List<Long> pendingRecords = stateLists.get(pendingRecordsKey);
            List<Long> checkingRecords = stateLists.get(checkingRecordsKey);
            if (pendingRecords != null && pendingRecords.size() > 0) {
                List<Long> check = new ArrayList<>(pendingRecords);
                // Clearing before the request puts ids queued meanwhile into a later batch, and
                // moving them to checking makes queueFollowCheck answer 1 for them.
                pendingRecords.clear();
                checkingRecords.addAll(check);

                batchCheckFollowed(type, check);
            }
        }
    }

}
