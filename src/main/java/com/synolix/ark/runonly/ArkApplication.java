package com.synolix.ark.runonly;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.router.RouteServiceManager;

public class ArkApplication extends OXBaseApplication {

    /**
     * Runs after ARouter.init in initApp, so route services are set up once the router exists.
     */
    @Override
    public void initAutoSize() {
        super.initAutoSize();
        initRouter2();
    }

    protected void initRouter2() {
        RouteServiceManager.init();
    }

    @Override
    public boolean isDebug() {
        return true;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
