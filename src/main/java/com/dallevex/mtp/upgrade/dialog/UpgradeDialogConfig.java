/*
 * Holds the look of the upgrade dialog as public fields that the dialog reads. Each setter returns
 * the same instance, so a config can be built in one chained expression, for example new
 * UpgradeDialogConfig().setBanner(id).setContentBgColor(Color.GRAY).
 */
package com.dallevex.mtp.upgrade.dialog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Looks of the upgrade dialog. 0 or null leaves a part plain.
 */
public class UpgradeDialogConfig {
    /**
     * A resource id, 0 until set.
     */
    public int banner;
    /**
     * The three drawables stay null until set.
     */
    public Drawable upgradeBtnBg;
    public Drawable processDrawableBg;
    public Drawable closeBtnBg;
    /**
     * The color fields start with defaults, so content is drawn black on white unless changed.
     */
    public int contentBgColor = Color.WHITE;
    public int contextTextColor = Color.BLACK;
    public int versionTextColor = Color.BLACK;
    public int upgradeBtnTextColor = Color.BLACK;

    /**
     * Every setter stores the value and returns this, so calls can be chained in any order.
     */
    public UpgradeDialogConfig setBanner(int banner) {
        this.banner = banner;
        return this;
    }

    public UpgradeDialogConfig setUpgradeBtnBg(Drawable upgradeBtnBg) {
        this.upgradeBtnBg = upgradeBtnBg;
        return this;
    }

    public UpgradeDialogConfig setProcessDrawableBg(Drawable processDrawableBg) {
        this.processDrawableBg = processDrawableBg;
        return this;
    }

    public UpgradeDialogConfig setContentBgColor(int contentBgColor) {
        this.contentBgColor = contentBgColor;
        return this;
    }

    public UpgradeDialogConfig setCloseBtnBg(Drawable closeBtnBg) {
        this.closeBtnBg = closeBtnBg;
        return this;
    }

    public UpgradeDialogConfig setContextTextColor(int contextTextColor) {
        this.contextTextColor = contextTextColor;
        return this;
    }

    public UpgradeDialogConfig setVersionTextColor(int versionTextColor) {
        this.versionTextColor = versionTextColor;
        return this;
    }

    /**
     * This is the only setter for upgradeBtnTextColor, and callers must use this exact method
     * name.
     */
    public UpgradeDialogConfig setUpgrageBtnTextColor(int upgradeBtnTextColor) {
        this.upgradeBtnTextColor = upgradeBtnTextColor;
        return this;
    }
}
