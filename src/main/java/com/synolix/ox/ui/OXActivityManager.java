/*
 * Keeps one process-wide registry of activities: a lazily created instance holds a stack of the
 * activities that were added, plus a weak reference to the one marked as current. OXBaseActivity
 * adds itself in onCreate and removes itself in finish and onDestroy.
 */
package com.synolix.ox.ui;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class OXActivityManager {

    private static OXActivityManager instance;

    /**
     * Weak, so the marked activity can still be garbage collected; getCurrentActivity then returns
     * null, and it also returns null when no activity was ever set.
     */
    private WeakReference<OXBaseActivity> activityRef;

    private Stack<OXBaseActivity> activityStack = new Stack<>();

    /**
     * Synchronized, so two threads calling at once cannot each create their own instance.
     */
    public static synchronized OXActivityManager getInstance() {
        if (null == instance) {
            instance = new OXActivityManager();
        }
        return instance;
    }

    public FragmentActivity getCurrentActivity(){
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }
        return null;
    }

    public void removeActivity(OXBaseActivity activity) {
        if (activityStack != null && activityStack.size() > 0 && activity != null) {
            activityStack.remove(activity);
        }
    }


    public void addActivity(OXBaseActivity activity) {
        activityStack.add(activity);
    }

    public void setCurrentActivity(OXBaseActivity activity) {
        activityRef = new WeakReference<OXBaseActivity>(activity);
    }
}
