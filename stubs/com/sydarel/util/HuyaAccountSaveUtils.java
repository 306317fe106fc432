// Stand-in for the HY account SDK's saved account (not served): the account of the current login session.
package com.sydarel.util;

import com.hysdkproxy.LoginProxy;
import com.sydarel.bean.ResGetTicket;

public class HuyaAccountSaveUtils {
    private static final HuyaAccountSaveUtils INSTANCE = new HuyaAccountSaveUtils();

    public static HuyaAccountSaveUtils getInstance() {
        return INSTANCE;
    }

    /** 0 when no account is logged in. */
    public long getUid() {
        ResGetTicket ticket = LoginProxy.getInstance().getDefaultToken();
        return ticket == null ? 0 : ticket.getUid();
    }

    public String getPassport() {
        return LoginProxy.getInstance().getPassport();
    }
}
