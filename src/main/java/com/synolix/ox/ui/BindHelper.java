/*
 * Hands a target's view binding to ViewBinder and returns its unbinder.
 */
package com.synolix.ox.ui;

import android.view.View;

import butterknife.Unbinder;

public class BindHelper {
    public static Unbinder bind(Object target, View source) {
        return ViewBinder.bind(target, source);
    }
}
