/*
 * Gives the app one static entry point for a few network requests and a simple observer channel
 * for results. Each request method passes its arguments straight to the matching OcLiveApi call
 * and returns that RxJava Observable unchanged. Observers join and leave through addObserver and
 * removeObserver under the Api.class lock. dispatchResult posts a task to the main handler that
 * hands the code and result to every observer registered when the task runs. The nested result and
 * listener types declare no members.
 */
package com.synolix.scaffold.api;

import com.duowan.oclive.AdsRsp;
import com.duowan.oclive.BaseRsp;
import com.duowan.oclive.GetOrganicCharacterRsp;
import com.duowan.oclive.GetUserTrendsRsp;
import com.duowan.oclive.SaveAttachInfoReq;
import com.duowan.oclive.SaveAttachInfoRsp;
import com.duowan.oclive.SaveZoneInfoReq;
import com.duowan.oclive.SaveZoneInfoRsp;
import com.duowan.oclive.UpdateOrganicCharacterReq;
import com.google.gson.Gson;
import com.synolix.ox.OXBaseApplication;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class Api {
    /**
     * Shared by every caller and guarded by the Api.class monitor; addObserver skips null and
     * anything already present, so an observer is notified at most once per dispatch.
     */
    private static List<ApiObserver> observers = new ArrayList<>();
    private static Gson gson = new Gson();

    public static synchronized void addObserver(ApiObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static synchronized void removeObserver(ApiObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }

    public static synchronized void dispatchResult(final int code, final ApiResult result) {
        OXBaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The outer synchronized covers only the posting; this body runs later on the main
                // thread, so it copies the list under the same lock and loops over the copy,
                // letting an observer add or remove itself inside onResult without breaking the
                // loop.
                List<ApiObserver> snapshot;
                synchronized (Api.class) {
                    snapshot = new ArrayList<>(observers);
                }
                for (ApiObserver Observer : snapshot) {
                    Observer.onResult(code, result);
                }
            }
        });
    }

    public static Observable<AdsRsp> getAds(int type) {
        return OcLiveApi.getAdsList2(type);
    }

    public static Observable<GetOrganicCharacterRsp> getOrganicCharacter(long ocId) {
        return OcLiveApi.getOrganicCharacter2(ocId);
    }

    /**
     * The recommended trends of everyone, paged by the time of the last one shown.
     */
    public static Observable<GetUserTrendsRsp> getUserTrends(long lastTime, int pageIndex) {
        return OcLiveApi.getUserTrendsAllChoice(lastTime, pageIndex);
    }

    public static Observable<SaveZoneInfoRsp> saveZoneInfo(SaveZoneInfoReq req) {
        return OcLiveApi.saveZoneInfo2(req);
    }

    public static Observable<SaveAttachInfoRsp> saveAttachInfo(SaveAttachInfoReq req) {
        return OcLiveApi.saveAttachInfo(req);
    }

    public static Observable<BaseRsp> updateOrganicCharacter(long ocId, UpdateOrganicCharacterReq req) {
        return OcLiveApi.updateOrganicCharacter2(ocId, req);
    }

    public static interface ApiResult {
    }

    public static interface ApiListener<T> {
    }

    public static class ApiResponse<T extends ApiResult> {
    }

    public static class ApiListResult<E> implements ApiResult {
    }

    public interface ApiObserver {
        void onResult(int requestCode, ApiResult result);
    }

    public class EmptyApiResult {
    }

}
