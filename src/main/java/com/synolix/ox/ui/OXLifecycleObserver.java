package com.synolix.ox.ui;

/**
 * Lifecycle callbacks forwarded by OXLifecycleDelegate; implementers override the ones they need.
 * onFirstResume comes just before the first onResume after each create.
 */
public interface OXLifecycleObserver {
    default void onCreate() {
    }

    default void onStart() {
    }

    default void onFirstResume() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
