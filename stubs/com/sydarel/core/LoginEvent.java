// Stand-in for the HY account SDK's login messages (not served): message 110004 carries a LoginResNGEvent, 10019 a kick-off.
package com.sydarel.core;

public class LoginEvent {
    public static final int MSG_AUTH_RES = 110004;
    public static final int MSG_KICKOFF = 10019;

    public static class LoginResNGEvent {
        public int uSrvResCode;
    }

    public static class ETLoginKickoff {
        public byte[] strReason = new byte[0];
    }
}
