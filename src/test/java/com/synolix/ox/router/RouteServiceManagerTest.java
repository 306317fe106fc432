package com.synolix.ox.router;

import com.synolix.ox.DebugOXApplication;
import com.synolix.ox.moduleservice.IArkService;
import com.synolix.ox.moduleservice.IHalService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = DebugOXApplication.class)
public class RouteServiceManagerTest {

    @Before
    public void setUp() {
        RouteServiceManager.init();
    }

    @Test
    public void reachesTheArkAndHalProvidersByTheirRoutes() {
        IArkService ark = RouteServiceManager.getNetService();
        IHalService hal = RouteServiceManager.netService();
        assertEquals("com.synolix.ark.moduleservice.ArkModuleService", ark.getClass().getName());
        assertEquals("com.synolix.ark.moduleservice.HalModuleService", hal.getClass().getName());
        // One provider instance per route, whichever name reaches it.
        assertSame(ark, RouteServiceManager.getNetService());
        assertSame(hal, RouteServiceManager.getGuidService());
        assertSame(hal, RouteServiceManager.getSessionService());
    }
}
