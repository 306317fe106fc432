/*
 * Rescales the app's display metrics so layouts drawn for a 375 by 667 design fit the real screen.
 * init stores the system density values and computes a target density once. adaptMetrics then
 * rewrites any DisplayMetrics passed to it, so it needs init to have run first.
 */
package com.synolix.ox.base;

import android.app.Application;
import android.util.DisplayMetrics;

import com.synolix.ox.OXConstant;
import com.synolix.ox.utils.Kits;

/**
 * 按 375*667 的设计尺寸调整屏幕密度
 */
public class AutoSizeHelper {
    private static AutoSizeHelper instance;

    private float density;
    private float scaledDensity;

    private float scale;

    private boolean initialized = false;

    private AutoSizeHelper() {

    }

    public synchronized static AutoSizeHelper getInstance() {
        if (instance == null) {
            instance = new AutoSizeHelper();
        }
        return instance;
    }

    public void init(Application context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;

        // Portrait scales by width alone, so a width of 1080 gives 1080 / 375 = 2.88. Other modes
        // average the width and height ratios.
        if (OXConstant.appMode == OXConstant.AppMode.PORTRAIT) {
            scale = 1.0f * Kits.Dimens.getScreenWidth() / 375.0f;
        } else {
            scale = Kits.Dimens.getScreenWidth() * 0.5f / 375.0f + Kits.Dimens.getScreenHeight() * 0.5f / 667.0f;
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void adaptMetrics(DisplayMetrics metrics) {
        if (metrics == null) {
            return;
        }

        if (metrics.density != scale) {
            // Keeps the user's font-size ratio: density 3, scaledDensity 3.3 and scale 2.88 give
            // 3.3 / 3 * 2.88 = 3.168.
            float newScaledDensity = scaledDensity / density * scale;
            metrics.density = scale;
            metrics.scaledDensity = newScaledDensity;
            metrics.densityDpi = (int) (scale * 160);
        }
    }
}
