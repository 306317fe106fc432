/*
 * Follows and unfollows OCs through OcLiveApi and keeps a static cache of which OCs each OC
 * follows. follow and unfollow use the given OC id when positive, otherwise
 * LoginHelper.requireOcInfo supplies the user's OC first; on success they update the cache, pass
 * {ocId, beFollowedOcId} to the callback and post FOLLOW_OC or UNFOLLOW_OC. checkFollowed
 * refreshes the cache from a batch server check, and isFollowing answers from the cache alone.
 * Every cache access synchronizes on the map itself.
 */
package com.synolix.scaffold.util;

import android.content.Context;

import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.BatchCheckFollowedRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.dallevex.EventConstant;
import com.dallevex.feedback.ReportUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 对OC的操作封装
 */
public class OcHelper {

    /**
     * 缓存的关注状态
     * 关注方OC id
     * 被关注的OC id集合
     */
    private final static HashMap<Long, Set<Long>> followedOcMap = new HashMap<>();

    /**
     * 关注oc
     *
     * @param ocId           关注oc的id
     * @param beFollowedOcId 被关注oc的id
     * @param from           上报的来源类型
     */
    public static void follow(Context context, long ocId, long beFollowedOcId, String from, ACallbackP<long[]> callbackP) {
        // Reported before the OC id is checked, so a click that ends in a login or create-OC
        // dialog is still counted.
        ReportUtil.reportEventWithParam("usr/click/attention", "关注/关注按钮点击", "type", from);
        // An id of 0 or less means no OC is known; requireOcInfo may prompt login or OC creation
        // first, and nothing is followed if neither succeeds.
        if (ocId > 0) {
            doFollow(ocId, beFollowedOcId, callbackP);
        } else {
            LoginHelper.requireOcInfo(context, ocInfo -> doFollow(ocInfo.id, beFollowedOcId, callbackP), 13);
        }
    }

    private static void doFollow(long ocId, long beFollowedOcId, ACallbackP<long[]> callbackP) {
        OcLiveApi.addFollow2(ocId, beFollowedOcId).subscribe(new ArkObserver<BaseRsp>() {

            @Override
            public void handleError(int code, String desc) {
                super.handleError(code, desc);
                // Failures only show the server's description; cache, callback and bus stay
                // untouched.
                Kits.ToastUtil.showToast(desc);
            }

            @Override
            public void onSuccess(@NotNull BaseRsp vo) {
                // The cache changes before the callback and bus event, so their listeners already
                // see the new state through isFollowing.
                addFollowed(ocId, beFollowedOcId);
                Kits.ToastUtil.showToast("关注成功！");
                long[] params = {ocId, beFollowedOcId};
                if (callbackP != null) {
                    callbackP.accept(params);
                }
                BusFactory.getBus().post(OXEvent.create().setData(EventConstant.FOLLOW_OC, params));
            }
        });
    }


    /**
     * 取消关注
     *
     * @param ocId           关注oc的id
     * @param beFollowedOcId 被关注oc的id
     */
    public static void unfollow(Context context, long ocId, long beFollowedOcId, ACallbackP<long[]> callbackP) {
        // Same OC resolution as follow, but with no report event and no success toast.
        if (ocId > 0) {
            doUnfollow(ocId, beFollowedOcId, callbackP);
        } else {
            LoginHelper.requireOcInfo(context, ocInfo -> doUnfollow(ocInfo.id, beFollowedOcId, callbackP), 13);
        }
    }

    private static void doUnfollow(long ocId, long beFollowedOcId, ACallbackP<long[]> callbackP) {
        OcLiveApi.cancelFollow2(ocId, beFollowedOcId).subscribe(new ArkObserver<BaseRsp>() {
            @Override
            public void handleError(int code, String desc) {
                super.handleError(code, desc);
                Kits.ToastUtil.showToast(desc);
            }

            @Override
            public void onSuccess(@NotNull BaseRsp vo) {
                removeFollowed(ocId, beFollowedOcId);
                long[] params = {ocId, beFollowedOcId};
                if (callbackP != null) {
                    callbackP.accept(params);
                }
                BusFactory.getBus().post(OXEvent.create().setData(EventConstant.UNFOLLOW_OC, params));
            }
        });
    }


    /**
     * 批量检查OC是否被关注
     */
    public static void checkFollowed(long ocId, ArrayList<Long> beFollowedIds, ACallback callback) {
        // When ocId is 0 or less, or the request fails, nothing changes and the callback is never
        // called.
        if (ocId > 0) {
            OcLiveApi.batchCheckFollowed2(ocId, beFollowedIds).subscribe(new ArkObserver<BatchCheckFollowedRsp>() {
                @Override
                public void handleError(int code, String desc) {
                    super.handleError(code, desc);
                }

                @Override
                public void onSuccess(@NotNull BatchCheckFollowedRsp vo) {
                    // Queried ids are removed and the server's followed list added under one lock,
                    // so readers never see a half-updated set. Example: cache {5,7}, query [7,9],
                    // reply [9] leaves {5,9}.
                    synchronized (followedOcMap) {
                        for (Long id : beFollowedIds) {
                            removeFollowed(ocId, id);
                        }
                        putFollowedList(ocId, vo.getFollowedOCIdList());
                    }
                    // Invoked without a null check, so callers must pass a callback.
                    callback.call();
                }
            });
        }
    }


    public static void checkFollowedForCurrentOc(ArrayList<Long> beFollowedIds, ACallback callback) {
        checkFollowed(OcManager.getInstance().getSelectedId(), beFollowedIds, callback);
    }


    /**
     * Returns 0 for a null OC, which follow and unfollow treat as no OC.
     */
    public static long getOcId(OrganicCharacterInfo vo) {
        long ocId = 0;
        if (vo != null) {
            ocId = vo.id;
        }
        return ocId;
    }


    public static boolean isFollowing(long ocId, long beFollowedOcId) {
        // An OC always counts as following itself, even with nothing cached.
        if (ocId == beFollowedOcId) {
            // OC自己被自己关注
            return true;
        }
        synchronized (followedOcMap) {
            // Pairs never checked or followed through this class read as not following.
            return followedOcMap.get(ocId) != null && followedOcMap.get(ocId).contains(beFollowedOcId);
        }
    }

    /**
     * No-op when the follower has no cached set yet.
     */
    private static void removeFollowed(long ocId, long beFollowedOcId) {
        synchronized (followedOcMap) {
            if (followedOcMap.get(ocId) != null) {
                followedOcMap.get(ocId).remove(beFollowedOcId);
            }
        }

    }

    private static void addFollowed(long ocId, long beFollowedOcId) {
        synchronized (followedOcMap) {
            if (followedOcMap.get(ocId) == null) {
                followedOcMap.put(ocId, new HashSet<>());
            }
            followedOcMap.get(ocId).add(beFollowedOcId);
        }

    }

    /**
     * Merges into the existing set; nothing already cached is removed.
     */
    public static void addFollowedList(long ocId, List<Long> beFollowedOcId) {
        synchronized (followedOcMap) {
            if (followedOcMap.get(ocId) == null) {
                followedOcMap.put(ocId, new HashSet<>());
            }
            followedOcMap.get(ocId).addAll(beFollowedOcId);
        }
    }


    private static void putFollowedList(long ocId, List<Long> beFollowedOcId) {
        synchronized (followedOcMap) {
            if (followedOcMap.get(ocId) == null) {
                followedOcMap.put(ocId, new HashSet<>());
            }
            followedOcMap.get(ocId).addAll(beFollowedOcId);
        }

    }

    /**
     * queryFollowState, loadOcInfo and saveFollowedOcIds only forward to checkFollowed,
     * checkFollowedForCurrentOc and addFollowedList.
     */
    public static void queryFollowState(long ocId, ArrayList<Long> beFollowedIds, ACallback callback) {
        checkFollowed(ocId, beFollowedIds, callback);
    }

    public static void loadOcInfo(ArrayList<Long> beFollowedIds, ACallback callback) {
        checkFollowedForCurrentOc(beFollowedIds, callback);
    }

    public static void saveFollowedOcIds(long ocId, List<Long> beFollowedOcId) {
        addFollowedList(ocId, beFollowedOcId);
    }
}
