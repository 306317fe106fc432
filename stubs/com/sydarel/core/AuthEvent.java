// Stand-in for the HY account SDK's auth events (not served): uiAction 0 is success, 1 failure, 2 more verification needed.
package com.sydarel.core;

import java.util.ArrayList;
import java.util.List;

public class AuthEvent {

    public static class AuthBaseEvent {
        public int uiAction;
        public int errCode;
        public String description = "";
        /** The account the request was about, "0" when none is known. */
        public String uid = "0";

        public String getUid() {
            return uid;
        }
    }

    public static class ThirdPartyInfo {
        public String nickname;
        public String imageUrl;
    }

    public static class LoginEvent extends AuthBaseEvent {
        public String passport = "";
        public String credit = "";
        public String mobileMask = "";
        public ThirdPartyInfo thirdPartyInfo;
        public List<String> nextVerifies = new ArrayList<>();
    }

    public static class SendSmsEvent extends AuthBaseEvent {
    }

    public static class VerifySmsCodeEvent extends AuthBaseEvent {
    }

    public static class SmsModPwdEvent extends AuthBaseEvent {
    }

    public static class CheckModPwdEvent extends AuthBaseEvent {
    }

    public static class CheckRegisterEvent extends AuthBaseEvent {
    }

    public static class AnonymousEvent extends AuthBaseEvent {
    }

    public static class TimeoutEvent extends AuthBaseEvent {
    }
}
