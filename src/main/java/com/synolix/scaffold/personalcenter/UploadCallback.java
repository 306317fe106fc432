/*
 * Passes upload results to FragmentPersonalCenter. It casts data and key to String and forwards
 * them, with event and status, through dispatchUploadResult.
 */
package com.synolix.scaffold.personalcenter;

import com.synolix.ox.utils.ACallbackOKP;

public final class UploadCallback implements ACallbackOKP {
  public final FragmentPersonalCenter center;

  public UploadCallback(FragmentPersonalCenter center) {
    this.center = center;
  }

  @Override
  public final void onResult(int event, int status, Object data, Object key) {
    FragmentPersonalCenter.dispatchUploadResult(this.center, event, status, (String) data, (String) key);
  }
}
