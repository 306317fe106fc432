/*
 * Presenter contract, with attachView and start marked to run on the UI thread.
 */
package com.synolix.ox.ui;

import androidx.annotation.UiThread;

public interface IPresent<V extends IView> {
    @UiThread
    void start();
    void destroy();

    @UiThread
    void attachView(V view);
}
