package com.synolix.ox.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Binds a target's ButterKnife fields and listeners to the views under source.
 */
public class ViewBinder {
    public static Unbinder bind(Object target, View source) {
        return ButterKnife.bind(target, source);
    }
}
