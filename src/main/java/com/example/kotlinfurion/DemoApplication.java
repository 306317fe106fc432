package com.example.kotlinfurion;

import com.synolix.ox.OXBaseApplication;
import com.synolix.scaffold.App;

/**
 * The platform demo's Application: the app's, with Furion's SDKs started as App starts them after
 * the launcher's consent, which the demo does not ask for. They start on the main thread's next
 * turn rather than within onCreate, so that what runs right after the process's start (the start
 * command writing the "hyHalConfig" setting) comes before them.
 */
public class DemoApplication extends App {

    @Override
    protected void postInit() {
        super.postInit();
        OXBaseApplication.getMainHandler().post(this::startAfterConsent);
    }
}
