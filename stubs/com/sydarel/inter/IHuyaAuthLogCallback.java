// Stand-in for the HY account SDK's log callback (not served).
package com.sydarel.inter;

public interface IHuyaAuthLogCallback {
    void onLog(String msg);
}
