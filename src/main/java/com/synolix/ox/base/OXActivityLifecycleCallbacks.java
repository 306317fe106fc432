/*
 * Tracks activity lifecycle events for the whole application. Each callback can log the event,
 * then forwards it to every listener in a copy-on-write list, and updates shared state. Created
 * activities are held as weak references keyed by simple class name, so finishAllActivities can
 * close them. A count of started activities and a resumed flag together detect when the app moves
 * to the foreground or background. Those moves are reported through a single
 * ApplicationLifecycleCallback.
 */
package com.synolix.ox.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

public class OXActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final String tag = "OXActivityLifecycleCallbacks";
    /**
     * Copy-on-write lets the forwarding loops iterate without failing if the list changes
     * meanwhile.
     */
    private final List<Application.ActivityLifecycleCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private boolean logEnabled = true;
    /**
     * Weak references keep tracking from holding an activity alive. There is one entry per simple
     * class name, so a newer instance of the same class replaces the older one.
     */
    private final Map<String, WeakReference<Activity>> activityRefs = new HashMap<>();

    private static OXActivityLifecycleCallbacks instance;
    private ApplicationLifecycleCallback lifecycleCallback;

    /**
     * Counts activities between onActivityStarted and onActivityStopped. resumed stays true from
     * the first resume until this count falls back to zero.
     */
    private int startedCount = 0;
    private boolean resumed = false;

    private OXActivityLifecycleCallbacks() {
        Timber.tag(tag);
    }


    /**
     * Renders every key and value of a saved-state bundle for the debug log, or "null" when there
     * is no state.
     */
    private String bundleToString(Bundle bundle) {
        if (bundle == null)
            return "null";

        StringBuffer result = new StringBuffer();
        result.append(String.format("bundle %s content", bundle));
        for (String key : bundle.keySet()) {
            result.append("\nKey=" + key + ", content=" + bundle.get(key));
        }
        return result.toString();
    }

    public synchronized static OXActivityLifecycleCallbacks getInstance() {
        if (instance == null) {
            instance = new OXActivityLifecycleCallbacks();
        }
        return instance;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Skips entries whose activity was already collected or is finishing. Entries are removed by
     * onActivityDestroyed, not here.
     */
    public void finishAllActivities() {
        for (String activityName : activityRefs.keySet()) {
            WeakReference<Activity> activityRef = activityRefs.get(activityName);
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                activityRef.get().finish();
            }
        }
    }

    public void onAppBackground() {
        if (lifecycleCallback != null) {
            lifecycleCallback.onBackground();
        }
    }

    public void onAppForeground() {
        if (lifecycleCallback != null) {
            lifecycleCallback.onForeground();
        }
    }

    public void setLifecycleCallback(ApplicationLifecycleCallback callback) {
        lifecycleCallback = callback;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (logEnabled)
            Timber.tag(tag).d("onActivityCreated %s , %s", activity.toString(), bundleToString(savedInstanceState));

        activityRefs.put(activity.getClass().getSimpleName(), new WeakReference<Activity>(activity));
        for (Application.ActivityLifecycleCallbacks cb : callbacks) {
            cb.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (logEnabled)
            Timber.tag(tag).d("onActivityDestroyed %s", activity.toString());

        for (Application.ActivityLifecycleCallbacks cb : callbacks) {
            cb.onActivityDestroyed(activity);
        }
        // Listeners see the destroyed activity before its reference is dropped.
        activityRefs.remove(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (logEnabled)
            Timber.tag(tag).d("onActivityPaused %s ", activity.toString());

        for (Application.ActivityLifecycleCallbacks cb : callbacks) {
            cb.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (logEnabled)
            Timber.tag(tag).d("onActivityResumed %s ", activity.toString());

        for (Application.ActivityLifecycleCallbacks cb : callbacks) {
            cb.onActivityResumed(activity);
        }

        // Only the first resume after the app was in the background fires onAppForeground. Later
        // resumes while resumed is true do nothing.
        if (!resumed) {
            resumed = true;
            onAppForeground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (logEnabled)
            Timber.tag(tag).d("onActivitySaveInstanceState %s , %s", activity.toString(), bundleToString(outState));

        for (Application.ActivityLifecycleCallbacks cb : callbacks) {
            cb.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (logEnabled)
            Timber.tag(tag).d("onActivityStarted %s ", activity.toString());

        for (Application.ActivityLifecycleCallbacks cb : callbacks) {
            cb.onActivityStarted(activity);
        }
        startedCount ++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (logEnabled)
            Timber.tag(tag).d("onActivityStopped %s ", activity.toString());

        for (Application.ActivityLifecycleCallbacks cb : callbacks) {
            cb.onActivityStopped(activity);
        }

        // Clamped at zero so an unmatched stop cannot make the count negative. Example: A started
        // (1), B started (2), A stopped (1) keeps the app in the foreground; B stopped (0) with
        // resumed true reports background.
        startedCount = Math.max(--startedCount, 0);
        if (startedCount == 0 && resumed) {
            resumed = false;
            onAppBackground();
        }
    }

    public interface ApplicationLifecycleCallback {
        void onBackground();

        void onForeground();
    }
}
