// Stand-in for China Mobile's one-key login SDK (not served): the result callback.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
