package com.synolix.scaffold;

import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.scaffold.util.OssTokenProvider;
import com.synolix.ox.router.RouteServiceManager;
import com.dallevex.mtp.furion.core.Parameters;
import com.dallevex.user.LoginUtil;
import com.example.kotlinfurion.KotlinFurion;

/**
 * The app. The route services start with the process; the SDKs that read the device (Furion's
 * start-up graph: crash, log, network, push, device id, ...) start only once the user has
 * consented, from LauncherActivity or, on later starts, from here.
 */
public class App extends OXBaseApplication {
    private boolean startedAfterConsent = false;

    /**
     * Runs after ARouter.init in initApp, so the route services are found.
     */
    @Override
    public void initAutoSize() {
        super.initAutoSize();
        RouteServiceManager.init();
        // Uploads take their STS token from the app's server.
        RouteServiceManager.getOssService().initOss(getString(R.string.oss_end_point),
                getString(R.string.oss_bucket_out), new OssTokenProvider());
    }

    @Override
    protected void postInit() {
        // The OC list follows login and logout for the whole process.
        if (!BusFactory.getBus().isRegistered(OcManager.getInstance())) {
            OcManager.getInstance().register();
        }
        // Privacy mode and statistics follow the stored consent from the first moment.
        ComplianceHelper.syncComplianceState();
        if (ComplianceHelper.isComplianceAccepted()) {
            startAfterConsent();
        }
    }

    /**
     * Starts the SDKs that wait for consent. Only the first call does anything.
     */
    public void startAfterConsent() {
        if (startedAfterConsent) {
            return;
        }
        startedAfterConsent = true;
        String logDir = Kits.Path.getLogPath();
        KotlinFurion.INSTANCE.initFurion(this, isTestEnv(), LoginUtil.getUdbId(this),
                () -> new Parameters("oclive", logDir, false));
    }
}
