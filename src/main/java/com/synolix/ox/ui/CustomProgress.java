/*
 * A bare Dialog subclass whose only addition is a protected constructor.
 */
package com.synolix.ox.ui;

import android.app.Dialog;
import android.content.Context;

public class CustomProgress extends Dialog {
    protected CustomProgress(Context context) {
        super(context);
    }
}
