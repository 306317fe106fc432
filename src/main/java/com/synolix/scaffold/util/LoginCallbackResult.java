/*
 * Holds a static handler that only reads the given login event's id.
 */
package com.synolix.scaffold.util;

import android.content.Context;

import com.synolix.ox.event.OXEvent;

public class LoginCallbackResult {
    /**
     * 处理登录回调结果
     */
    public static void handleLoginResult(Context context, OXEvent event) {
        event.getEventId();
    }
}
