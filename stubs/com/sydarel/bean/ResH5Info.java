// Stand-in for the HY account SDK's decoded H5 login data (not served).
package com.sydarel.bean;

public class ResH5Info {
    public ResHeader header;
    public LoginData loginData = new LoginData();

    public static class LoginData {
        public AppLoginData apploginData;
        public YYLoginData yyloginData;
    }

    public static class AppLoginData {
        public long uid;
        public String cred = "";
    }

    public static class YYLoginData {
        public long yyuid;
        public String credit = "";
    }
}
