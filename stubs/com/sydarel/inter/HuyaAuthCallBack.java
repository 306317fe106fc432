// Stand-in for the HY account SDK's result callback (not served).
package com.sydarel.inter;

public abstract class HuyaAuthCallBack<T> {

    public HuyaAuthCallBack(Class<T> type) {
    }

    public abstract void hyCallBack(T resp);
}
