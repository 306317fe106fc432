/*
 * Robolectric tests that send OcLive API calls to a local StandInServer and record in the shared
 * list seen what each observer callback receives. setUp starts the server on a free port, writes
 * its address into the "hyHalConfig" preferences and clears the signed-in user, and tearDown stops
 * the server. awaitSeen pumps the main looper until enough entries arrive, so the assertions read
 * seen in callback order. The cases are a purchase the server refuses, a server that is gone, and
 * a call dropped when its lifecycle owner is destroyed.
 */
package com.synolix.scaffold.api;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCall;
import com.duowan.base.ArkObserver;
import com.duowan.oclive.BaseReq;
import com.duowan.oclive.EasyBuyGoodsRsp;
import com.duowan.oclive.PostTieReq;
import com.duowan.oclive.PostTieRsp;
import com.duowan.oclive.api.OCLiveUI;
import com.synolix.ark.moduleservice.HalModuleService;
import com.synolix.ark.runonly.ArkApplication;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = ArkApplication.class)
public class OcLiveApiCallTest {

    /**
     * Started anew for each test; port 0 lets the OS choose a free port, which is read back with
     * getPort.
     */
    private StandInServer server;
    private Context context;
    /**
     * JUnit builds a new test object per test method, so this list starts empty in every test.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        context = RuntimeEnvironment.getApplication();
        // Must run before any call is made, so that the calls go to this test's port.
        pointSettingAt(server.getPort());
        // the user service outlives the test: a sign-in that an earlier test left is ended, so
        // these calls go out as a new user's
        RouteServiceManager.getUserService().clearUser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void pointSettingAt(int port) {
        // commit writes synchronously, so the port is stored before the next call reads the
        // setting.
        context.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", port).commit();
    }

    private void awaitSeen(int count) throws InterruptedException {
        // At most 3000 rounds of 10 ms, about 30 s. On timeout it returns quietly, and a missing
        // entry then fails at seen.get.
        for (int i = 0; i < 3000 && seen.size() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * onNext logs two entries, whether it ran on the main thread and the response text, then hands
     * on to the base class. The purchase test expects a third entry from handleError after those
     * two.
     */
    private <T extends com.duowan.taf.jce.JceStruct> ArkObserver<T> observer() {
        return new ArkObserver<T>() {
            @Override
            public void onNext(T response) {
                seen.add("main=" + (Looper.myLooper() == Looper.getMainLooper()));
                seen.add(String.valueOf(response));
                super.onNext(response);
            }

            @Override
            public void onSuccess(T response) {
                seen.add("success");
            }

            @Override
            public void handleError(int code, String msg) {
                seen.add("error " + code);
            }
        };
    }

    @Test
    public void purchaseReachesTheStandInAndIsRefusedOnTheMainThread() throws Exception {
        ArkObserver<EasyBuyGoodsRsp> observer = observer();
        OcLiveApi.easyBuyGoods2(42L).subscribe(observer);
        awaitSeen(3);

        assertEquals("main=true", seen.get(0));
        // The response's text must contain 42, the id passed to easyBuyGoods2; the text is also
        // the failure message.
        assertTrue(seen.get(1), seen.get(1).contains("42"));
        assertEquals("error " + StandInServer.NO_BALANCE, seen.get(2));
    }

    @Test
    public void unreachableServerReachesTheErrorPath() throws Exception {
        // Stopping the server first makes the connection fail. Only the error entry is expected,
        // with code Integer.MIN_VALUE, so the test waits for one entry.
        server.stop();
        ArkObserver<EasyBuyGoodsRsp> observer = observer();
        OcLiveApi.easyBuyGoods2(42L).subscribe(observer);
        awaitSeen(1);

        assertEquals("error " + Integer.MIN_VALUE, seen.get(0));
    }

    /**
     * A bare LifecycleOwner whose state the test drives directly through its registry.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Test
    public void callOfADestroyedOwnerIsCancelled() throws Exception {
        // A loopback socket with a backlog of 5 that never accepts, so the call stays pending
        // until it is cancelled; try-with-resources closes it.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            pointSettingAt(silent.getLocalPort());
            Owner owner = new Owner();
            owner.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            PostTieReq req = new PostTieReq();
            req.baseReq = new BaseReq();
            NSCall<PostTieRsp> call = NS.get(OCLiveUI.class).postTie(req);
            HalModuleService hal = (HalModuleService) ARouter.getInstance().build(RouteServiceManager.HAL_SERVICE).navigation();

            hal.enqueueWithOwner(call, rsp -> seen.add("response"), ex -> seen.add("error"), owner);
            // The call is expected to be cancelled at once. The 300 ms sleep and the looper idle
            // then give any late callback a chance to land in seen.
            owner.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);

            assertTrue(call.isCanceled());
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
            assertTrue(seen.toString(), seen.isEmpty());
        }
    }
}
