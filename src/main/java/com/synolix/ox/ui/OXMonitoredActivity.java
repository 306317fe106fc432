/*
 * Activity base that connects its AndroidX Lifecycle to its own OXLifecycleDelegate and also
 * relays each framework callback to a list of LifeCycleListener objects, always after the super
 * call. The delegate learns visibility from OXLifecycleOwnerHelper through isVisibleToUser.
 */
package com.synolix.ox.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * @Description android生命周期监听抽象实现
 */
public abstract class OXMonitoredActivity extends AppCompatActivity
        implements OXLifecycleOwner {
    private final OXLifecycleDelegate lifecycleDelegate;

    public OXLifecycleDelegate getLifecycleDelegate() {
        return lifecycleDelegate;
    }

    /**
     * Built in the constructor with this activity as owner, so getLifecycleDelegate is already
     * non-null before onCreate.
     */
    public OXMonitoredActivity() {
        lifecycleDelegate = new OXLifecycleDelegate(this);
    }

    /**
     * Empty implementations, so a listener overrides only the callbacks it needs.
     */
    public static class LifeCycleAdapter implements LifeCycleListener {
        @Override
        public void onCreate2(OXMonitoredActivity activity) {
        }

        @Override
        public void onDestroy2(OXMonitoredActivity activity) {
        }

        @Override
        public void onStart2(OXMonitoredActivity activity) {
        }

        @Override
        public void onStop2(OXMonitoredActivity activity) {
        }

        @Override
        public void onPause2(OXMonitoredActivity activity) {
        }

        @Override
        public void onResume2(OXMonitoredActivity activity) {
        }
    }

    public interface LifeCycleListener {
        void onCreate2(OXMonitoredActivity activity);

        void onDestroy2(OXMonitoredActivity activity);

        void onStart2(OXMonitoredActivity activity);

        void onStop2(OXMonitoredActivity activity);

        void onPause2(OXMonitoredActivity activity);

        void onResume2(OXMonitoredActivity activity);
    }

    /**
     * Iterated with for-each on every callback. A listener that adds or removes entries during a
     * callback makes that loop throw ConcurrentModificationException.
     */
    private final ArrayList<LifeCycleListener> listeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate so the delegate is already observing when the Lifecycle
        // reports ON_CREATE.
        getLifecycle().addObserver(lifecycleDelegate);
        super.onCreate(savedInstanceState);
        for (LifeCycleListener listener : listeners) {
            listener.onCreate2(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners hear onDestroy2 after the framework destroy. The list is then emptied and the
        // delegate detached from the Lifecycle, so neither receives further callbacks from this
        // activity.
        super.onDestroy();
        for (LifeCycleListener listener : listeners) {
            listener.onDestroy2(this);
        }
        listeners.clear();
        getLifecycle().removeObserver(lifecycleDelegate);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifeCycleListener listener : listeners) {
            listener.onStart2(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifeCycleListener listener : listeners) {
            listener.onStop2(this);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        for (LifeCycleListener listener : listeners) {
            listener.onPause2(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (LifeCycleListener listener : listeners) {
            listener.onResume2(this);
        }
    }

    @Override
    public boolean isVisibleToUser() {
        return OXLifecycleOwnerHelper.isVisibleToUser(this);
    }
}
