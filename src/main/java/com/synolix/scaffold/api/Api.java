package com.synolix.scaffold.api;

import com.google.gson.Gson;
import com.synolix.ox.OXBaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Static registry for observers of API results. Every member is static, so registration is
 * process-wide and lasts until removeObserver is called.
 */
public class Api {
    private static List<ApiObserver> observers = new ArrayList<>();
    private static Gson gson = new Gson();

    /**
     * Null and duplicate observers are ignored, so each observer gets a result at most once per
     * dispatch.
     */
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

    /**
     * Observers are notified later, on the main thread, not during this call. Whoever is
     * registered when the posted task runs gets the result.
     */
    public static synchronized void dispatchResult(final int code, final ApiResult result) {
        OXBaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                for (ApiObserver Observer : observers) {
                    Observer.onResult(code, result);
                }
            }
        });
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
