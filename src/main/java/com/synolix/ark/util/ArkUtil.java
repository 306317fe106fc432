/*
 * Static helpers: one builds a request header holding the app version name and device type 1, the
 * other maps server error codes to app-wide events.
 */
package com.synolix.ark.util;

import com.duowan.oclive.BaseReq;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.utils.Kits;
import com.dallevex.EventConstant;
import com.dallevex.ark.R;

public class ArkUtil {
    public static BaseReq createBaseReq() {
        BaseReq req = new BaseReq();
        req.appVersionName = Kits.Package.getVersionName();
        req.deviceType = 1;
        return req;
    }
    /**
     * Returns true when handled: 401 posts an unauthorized event; 305 shows a token-expired toast,
     * then posts a token-expired event. Any other code returns false, leaving it to the caller.
     */
    public static boolean handleErrorCode(int errorCode) {
        if ( errorCode == 401) {
            BusFactory.getBus().post(OXEvent.create().setEvent(EventConstant.EVENT_UNAUTHORIZED, null));
            return true;
        }
        if ( errorCode == 305) {
            Kits.ToastUtil.show(Kits.Res.getString(R.string.ark_tokenexpire));
            BusFactory.getBus().post(OXEvent.create().setEvent(EventConstant.EVENT_TOKEN_EXPIRED, null));
            return true;
        }
        return false;
    }
}
