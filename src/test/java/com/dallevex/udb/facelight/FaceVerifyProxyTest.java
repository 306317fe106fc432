/*
 * Tests the face-verification proxy against a StandInServer: each test logs in by SMS, initialises
 * the proxy with a page on the server, starts verification in a WebView and then calls the
 * JavaScript bridge that the proxy registers as AndroidJSInterfaceV2. Results come back in two
 * ways: through the listener into results, and as javascript: URLs loaded into the WebView, read
 * with getLastLoadedUrl. The report helper looks up the result reports the server kept, by
 * orderNo.
 */
package com.dallevex.udb.facelight;

import android.app.Application;
import android.os.Looper;

import com.dallevex.udb.facelight.utils.CommonParams;
import com.hysdkproxy.LoginProxy;
import com.synolix.standin.PlatformServants;
import com.synolix.standin.StandInServer;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FaceVerifyProxyTest {
    private StandInServer server;
    /**
     * A thread-safe list, so await can read it while callbacks add to it.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Checks done every 10 ms for up to 30 seconds of wall time, idling the main looper between
     * checks; on timeout it returns without failing.
     */
    private void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Requests an SMS code, takes the code from the last six characters of the first log line
     * under tag HYAccountStandIn, and signs in with it; the final idle runs the callbacks the
     * login posted.
     */
    private void login(Application app) {
        LoginProxy.getInstance().init(app, "oc");
        LoginProxy.getInstance().sendLoginPhoneSms("13800138000");
        String sms = ShadowLog.getLogsForTag("HYAccountStandIn").get(0).msg;
        LoginProxy.getInstance().loginPhoneSms("13800138000", sms.substring(sms.length() - 6), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageStartsVerificationThroughTheBridgeAndGetsTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login(app);
        String base = "http://127.0.0.1:" + server.getPort();
        FaceVerifyProxy proxy = FaceVerifyProxy.getInstance();
        // initCfg must report success; the page URL given here is the one startFaceVerify loads.
        assertTrue(proxy.initCfg(app, "licence", "udb-app", "udb-key", base + "/face.html", false, true));
        // Sends both the face-id request and the result report to the local server.
        CommonParams.getInstance().setWB_FACE_ID_URL(base + "/api/server/getfaceid");
        CommonParams.getInstance().setREAL_ID_VERIFY_URL(base + "/web/rname/reportStatus");
        proxy.setVerifyResultListener(new FaceVerifyResultListener() {
            @Override
            public void faceVerifySuccess() {
                results.add("success");
            }

            @Override
            public void faceVerifyFailed(String msg) {
                results.add(msg);
            }
        });

        WebView webView = new WebView(app);
        assertTrue(proxy.startFaceVerify(webView));
        ShadowWebView page = shadowOf(webView);
        assertEquals(base + "/face.html", page.getLastLoadedUrl());
        // Cast to its concrete type so the test can call invoke the way the page would.
        FaceJsBrdige bridge = (FaceJsBrdige) page.getJavascriptInterface("AndroidJSInterfaceV2");

        // Calls startWbCloudFace with order, nonce, signature and identity fields packed into one
        // JSON argument.
        bridge.invoke("1", "startWbCloudFace", "{\"orderNo\":\"order-1\",\"nonce\":\"n-1\",\"wbAppId\":\"wb-app\","
                + "\"version\":\"1.0.0\",\"sign\":\"sign-1\",\"name\":\"Li\",\"idNum\":\"id-1\",\"mode\":\"ACT\"}", "");
        // Waits until both the listener result and the server-side report for order-1 exist.
        await(() -> !results.isEmpty() && report("order-1") != null);

        // the licence stand-in refuses the key: the SDK's login fails, and the verification is reported unpassed
        assertEquals(4007, new JSONObject(results.get(0)).getInt("errcode"));
        // The report for order-1 must record the verification as not passed.
        assertEquals("false", report("order-1").getString("passed"));

        // The status query answers by loading a javascript: URL that calls unifiedResultToWeb with
        // the function name and a JSON result.
        bridge.invoke("2", "getWbFaceVerifyStatus", "{}", "");
        assertEquals("javascript:unifiedResultToWeb('getWbFaceVerifyStatus',{\"returnCode\":0,\"faceStatus\":\"FAILED\"})",
                page.getLastLoadedUrl());
    }

    @Test
    public void bridgeHandsLoginDataOnlyToTheVerifyPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login(app);
        String base = "http://127.0.0.1:" + server.getPort();
        FaceVerifyProxy proxy = FaceVerifyProxy.getInstance();
        assertTrue(proxy.initCfg(app, "licence", "udb-app", "udb-key", base + "/face.html", false, true));
        WebView webView = new WebView(app);
        assertTrue(proxy.startFaceVerify(webView));
        ShadowWebView page = shadowOf(webView);
        FaceJsBrdige bridge = (FaceJsBrdige) page.getJavascriptInterface("AndroidJSInterfaceV2");

        // While the verify page is loaded, getLoginedToken answers through a javascript: URL.
        bridge.invoke("1", "getLoginedToken", "{}", "");
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:unifiedResultToWeb('getLoginedToken',"));

        // navigated off the verify page: that page gets no token nor other login data
        webView.loadUrl("http://203.0.113.7/other.html");
        // None of these four calls may load a result URL, so the last loaded URL must stay the
        // page navigated to.
        for (String func : new String[]{"getLoginedToken", "getComnParam", "getH5Info", "getH5InfoEx"}) {
            bridge.invoke("2", func, "{}", "");
        }
        assertEquals("http://203.0.113.7/other.html", page.getLastLoadedUrl());
    }

    /** The result report the stand-in kept for orderNo, or null. */
    private static JSONObject report(String orderNo) throws Exception {
        // Returns the first matching report in the order faceReports yields them; a report lacking
        // orderNo never matches.
        for (String text : PlatformServants.faceReports()) {
            JSONObject report = new JSONObject(text);
            if (orderNo.equals(report.optString("orderNo"))) {
                return report;
            }
        }
        return null;
    }
}
