/*
 * Evaluates once, when the class loads, whether the device's Android API level is exactly 18.
 */
package com.duowan.ark.util.system;

import android.os.Build;

/**
 * 硬件加速辅助类
 */

public class HardwareAcceleratedUtils {

    private static final boolean isJellyBeanMr2 = Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2;



}
