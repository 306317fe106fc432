// Stand-in for the HY account SDK's response header (not served): ret 0 is success.
package com.sydarel.bean;

public class ResHeader {
    public int ret;
    public String description = "";

    public ResHeader(int ret, String description) {
        this.ret = ret;
        this.description = description;
    }

    public int getRet() {
        return ret;
    }

    public String getDescription() {
        return description;
    }
}
