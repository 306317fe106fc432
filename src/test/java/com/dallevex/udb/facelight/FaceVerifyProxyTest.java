package com.dallevex.udb.facelight;

import android.app.Application;
import android.os.Looper;

import com.dallevex.udb.facelight.utils.CommonParams;
import com.hysdkproxy.LoginProxy;
import com.sun.net.httpserver.HttpServer;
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FaceVerifyProxyTest {
    private HttpServer server;
    private final Map<String, JSONObject> requests = new ConcurrentHashMap<>();
    private final List<String> results = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the face id service and the real-name report service, on loopback
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            JSONObject body;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                body = new JSONObject(bytes.toString("UTF-8"));
            } catch (Exception e) {
                body = new JSONObject();
            }
            requests.put(exchange.getRequestURI().getPath(), body);
            String answer = "/getfaceid".equals(exchange.getRequestURI().getPath())
                    ? "{\"code\":\"0\",\"msg\":\"ok\",\"result\":{\"faceId\":\"face-" + body.optString("orderNo") + "\"}}"
                    : "{\"returnCode\":0}";
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private long login(Application app) {
        LoginProxy.getInstance().init(app, "oc");
        LoginProxy.getInstance().sendLoginPhoneSms("13800138000");
        String sms = ShadowLog.getLogsForTag("HYAccountStandIn").get(0).msg;
        LoginProxy.getInstance().loginPhoneSms("13800138000", sms.substring(sms.length() - 6), true);
        shadowOf(Looper.getMainLooper()).idle();
        return LoginProxy.getInstance().getDefaultToken().getUid();
    }

    @Test
    public void pageStartsVerificationThroughTheBridgeAndGetsTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long uid = login(app);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        FaceVerifyProxy proxy = FaceVerifyProxy.getInstance();
        assertTrue(proxy.initCfg(app, "licence", "udb-app", "udb-key", base + "/face.html", false, true));
        CommonParams.getInstance().setWB_FACE_ID_URL(base + "/getfaceid");
        CommonParams.getInstance().setREAL_ID_VERIFY_URL(base + "/reportStatus");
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
        FaceJsBrdige bridge = (FaceJsBrdige) page.getJavascriptInterface("AndroidJSInterfaceV2");

        bridge.invoke("1", "startWbCloudFace", "{\"orderNo\":\"order-1\",\"nonce\":\"n-1\",\"wbAppId\":\"wb-app\","
                + "\"version\":\"1.0.0\",\"sign\":\"sign-1\",\"name\":\"Li\",\"idNum\":\"id-1\",\"mode\":\"ACT\"}", "");
        await(() -> !results.isEmpty() && requests.containsKey("/reportStatus"));

        assertEquals(String.valueOf(uid), requests.get("/getfaceid").getString("userId"));
        // the licence stand-in refuses the key: the SDK's login fails, and the verification is reported unpassed
        assertEquals(4007, new JSONObject(results.get(0)).getInt("errcode"));
        JSONObject report = requests.get("/reportStatus");
        assertEquals("order-1", report.getString("orderNo"));
        assertEquals("false", report.getString("passed"));
        assertEquals(LoginProxy.getInstance().getDefaultToken().getToken(), report.getString("token"));
        assertEquals(String.valueOf(LoginProxy.getInstance().getDefaultToken().getTokenType()), report.getString("ticketType"));

        bridge.invoke("2", "getWbFaceVerifyStatus", "{}", "");
        assertEquals("javascript:unifiedResultToWeb('getWbFaceVerifyStatus',{\"returnCode\":0,\"faceStatus\":\"FAILED\"})",
                page.getLastLoadedUrl());
    }
}
