/*
 * Runs network calls against a StandInServer that each test starts on a free local port, with the
 * "hyHalConfig" shared preferences pointing the client at it. One test sends a raw UniPacket that
 * names an unknown function. It checks that the asynchronous callback gets an NSException that
 * wraps a WupError carrying the server's unknown-function code. The other test points the client
 * at a socket that never answers. It expects a synchronous call to fail with the timeout error
 * type, and a queued call that is cancelled to end in onCancelled.
 */
package com.dallevex.mtp.hyns;

import android.content.Context;

import com.dallevex.mtp.hyns.api.UnipacketApi;
import com.dallevex.mtp.hyns.wup.WupError;
import com.duowan.jce.wup.UniPacket;
import com.duowan.oclive.PostTieReq;
import com.duowan.oclive.PostTieRsp;
import com.duowan.oclive.api.OCLiveUI;
import com.synolix.ark.runonly.ArkApplication;
import com.synolix.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = ArkApplication.class)
public class NSWupCallTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server bind any free port; getPort reads back the port it got, and setUp
        // writes that port into the settings.
        server = StandInServer.start(0);
        context = RuntimeEnvironment.getApplication();
        pointSettingAt(server.getPort());
    }

    @After
    public void tearDown() {
        // Pairs with setUp: every test starts and stops its own server.
        server.stop();
    }

    private void pointSettingAt(int port) {
        // commit() writes synchronously, so the settings are stored before the test makes its
        // first call.
        context.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", port).commit();
    }

    @Test
    public void errorPacketReachesOnErrorWithItsCode() throws Exception {
        UniPacket packet = new UniPacket();
        packet.setServantName("LicoLicoOCLiveUI");
        packet.setFuncName("noSuchFunction");
        // With capacity one, the first callback fills the queue. poll returns that object, or null
        // after 30 seconds, which the instanceof assertion then prints through String.valueOf.
        final BlockingQueue<Object> result = new ArrayBlockingQueue<>(1);

        NS.get(UnipacketApi.class).request(packet).enqueue(new NSCallback<UniPacket>() {
            @Override
            public void onResponse(NSResponse<UniPacket> response) {
                result.add(response);
            }

            @Override
            public void onError(NSException ex) {
                result.add(ex);
            }

            @Override
            public void onCancelled() {
                result.add("cancelled");
            }
        });

        Object r = result.poll(30, TimeUnit.SECONDS);
        assertTrue(String.valueOf(r), r instanceof NSException);
        Throwable cause = NSErrorUtil.parseThrowable((NSException) r);
        assertTrue(cause instanceof WupError);
        assertEquals(StandInServer.UNKNOWN_FUNCTION, NSErrorUtil.parseErrorCode(cause));
    }

    @Test
    public void silentServerTimesOutAndCancelStopsTheCall() throws Exception {
        // The socket takes connections into its backlog of 5 but never reads or replies, so a call
        // to it can only end by timeout or cancel; try-with-resources closes it at the end.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            pointSettingAt(silent.getLocalPort());
            try {
                // execute blocks on the test thread and must throw NSException once the
                // timeOut(300) given through NSSettings runs out.
                NS.get(OCLiveUI.class).postTie(new PostTieReq()).execute(new NSSettings.Builder().timeOut(300).build());
                fail("no answer expected");
            } catch (NSException e) {
                assertEquals(NSErrorUtil.ERROR_TYPE_TIMEOUT, NSErrorUtil.parseErrorType(NSErrorUtil.parseThrowable(e)));
            }

            final BlockingQueue<String> result = new ArrayBlockingQueue<>(1);
            NSCall<PostTieRsp> call = NS.get(OCLiveUI.class).postTie(new PostTieReq());
            call.enqueue(new NSCallback<PostTieRsp>() {
                @Override
                public void onResponse(NSResponse<PostTieRsp> response) {
                    result.add("response");
                }

                @Override
                public void onError(NSException ex) {
                    result.add("error " + ex);
                }

                @Override
                public void onCancelled() {
                    result.add("cancelled");
                }
            });
            // Cancelled right after enqueue, while the silent socket can give no answer, so
            // onCancelled is the callback expected.
            call.cancel();
            assertEquals("cancelled", result.poll(30, TimeUnit.SECONDS));
        }
    }
}
