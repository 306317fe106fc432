/*
 * View side of the presenter pairing: implementers supply getLayoutId and initView, and the other
 * methods default to null, no-op or false.
 */
package com.synolix.ox.ui;

import android.os.Bundle;
import android.view.View;

public interface IView<P extends IPresent> {
    default P getPresenter() {
        return null;
    }

    default void initData(Bundle datas) {
    }

    int getLayoutId();

    void initView(View v);

    default boolean needsEventBus() {
        return false;
    }
}
