/*
 * Persists the user's consent flag in shared preferences and, when synced, applies it by switching
 * a device privacy mode and enabling or disabling the statistics SDK. acceptCompliance only writes
 * the flag; syncComplianceState must run afterwards for it to take effect.
 */
package com.synolix.scaffold;

import com.synolix.ox.utils.Kits;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.hy.HyDeviceProxy;

public class ComplianceHelper {

  /**
   * Per-process; false until the first setPrivacyMode call.
   */
  private static boolean defaultPrivacyApplied;

  public static void acceptCompliance() {
    Kits.SP.putBoolean("accept_compliance", Boolean.TRUE);
  }

  public static void syncComplianceState() {
    if (isComplianceAccepted()) {
      applyAcceptedState();
    } else {
      applyRejectedState();
    }
  }

  private static void applyAcceptedState() {
    setPrivacyMode(false);
    LiveStaticsicsSdk.setEnabled(true);
  }

  public static boolean isComplianceAccepted() {
    // Reads false when consent was never stored.
    return Kits.SP.getBoolean("accept_compliance", false);
  }

  private static void applyRejectedState() {
    setPrivacyMode(true);
    LiveStaticsicsSdk.setEnabled(false);
  }

  // The first call sets the default privacy mode; later calls switch it.
  private static void setPrivacyMode(boolean privacy) {
    if (defaultPrivacyApplied) {
      HyDeviceProxy.instance().switchPrivacyMode(privacy);
    } else {
      defaultPrivacyApplied = true;
      HyDeviceProxy.instance().setDefultPrivacyMode(privacy);
    }
  }
}
