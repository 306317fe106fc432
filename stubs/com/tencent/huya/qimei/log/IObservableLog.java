// Stand-in for the QIMEI SDK (not served): receives the SDK's log lines.
package com.tencent.huya.qimei.log;

public interface IObservableLog {
    void onLog(String log);
}
