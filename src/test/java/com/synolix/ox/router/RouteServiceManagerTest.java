package com.synolix.ox.router;

import com.synolix.ox.DebugOXApplication;
import com.synolix.ox.moduleservice.IArkService;
import com.synolix.ox.moduleservice.IHalService;
import com.synolix.ox.moduleservice.IUmengService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = DebugOXApplication.class)
public class RouteServiceManagerTest {

    private static boolean built(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Before
    public void setUp() {
        RouteServiceManager.init();
    }

    @Test
    public void reachesTheArkAndHalProvidersByTheirRoutes() {
        // The providers are the ark module's; this runs once that module is in the build.
        assumeTrue(built("com.synolix.ark.moduleservice.HalModuleService"));

        IArkService ark = RouteServiceManager.getNetService();
        IHalService hal = RouteServiceManager.netService();
        assertEquals("com.synolix.ark.moduleservice.ArkModuleService", ark.getClass().getName());
        assertEquals("com.synolix.ark.moduleservice.HalModuleService", hal.getClass().getName());
        // One provider instance per route, whichever name reaches it.
        assertSame(ark, RouteServiceManager.getNetService());
        assertSame(hal, RouteServiceManager.getGuidService());
        assertSame(hal, RouteServiceManager.getSessionService());
    }

    @Test
    public void aServiceWithNoProviderIsAnsweredByItsDefault() {
        IUmengService umeng = RouteServiceManager.getUmengService();
        assertTrue(umeng instanceof IUmengService.DefaultService);
        assertSame(umeng, RouteServiceManager.l());
    }
}
