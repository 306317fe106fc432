package com.dallevex.user.config;

/**
 * Account types of the login screens (sent to the server as UserReq.accountType) and the numbers
 * they are reported and passed to UDB under.
 */
public class UserConstant {
    public static final int ACCOUNT_TYPE_QQ = 1;
    public static final int ACCOUNT_TYPE_WECHAT = 2;
    public static final int ACCOUNT_TYPE_PHONE = 5;

    /** UserBean.udbLoginType: 1 phone, 2 passport, 3 email, 4 third party. */
    public static final int UDB_LOGIN_TYPE_PHONE = 1;
    public static final int UDB_LOGIN_TYPE_THIRD_PARTY = 4;

    /**
     * The "type" of the login report: 1 phone and SMS code, 4 QQ, 5 WeChat, 0 anything else.
     * (2 one-key and 3 last user are reported by the login screen itself.)
     */
    public static int toReportType(int accountType) {
        switch (accountType) {
            case ACCOUNT_TYPE_PHONE:
                return 1;
            case ACCOUNT_TYPE_QQ:
                return 4;
            case ACCOUNT_TYPE_WECHAT:
                return 5;
            default:
                return 0;
        }
    }
}
