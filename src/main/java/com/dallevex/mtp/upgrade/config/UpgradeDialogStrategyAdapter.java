package com.dallevex.mtp.upgrade.config;

import com.dallevex.mtp.upgrade.dialog.UpgradeDialogConfig;

/**
 * How the upgrade dialog looks; the default is a plain dialog.
 */
public class UpgradeDialogStrategyAdapter {
    public UpgradeDialogConfig getDialogConfig() {
        return new UpgradeDialogConfig();
    }
}
