package com.synolix.ark.runonly;

import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.wup.WupProtocol;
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

    /**
     * Sets up the network layer as the app's start does: WUP calls go where the "hyHalConfig"
     * setting points, read at each call.
     */
    @Override
    protected void postInit() {
        NS.getProtocolImpl(WupProtocol.class).setTransporter(new MtpMarsTransporter(new HalConfigWrapper.Builder(this).build()));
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
