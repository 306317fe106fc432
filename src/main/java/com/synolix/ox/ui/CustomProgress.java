package com.synolix.ox.ui;

import android.app.Dialog;

public class CustomProgress extends Dialog {
    /**
     * Protected: only subclasses and classes in this package can create instances.
     */
    protected CustomProgress() {
        super(null);
    }
}
