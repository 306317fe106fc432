package com.synolix.scaffold.trend;

import android.content.Context;
import android.os.Looper;

import com.dallevex.mtp.hyns.NSEasy;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.duowan.jce.wup.UniPacket;
import com.duowan.oclive.GetOrganicCharacterByUserIdRsp;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.api.OCLiveUI;
import com.dallevex.user.LoginUtil;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.bean.UserBean;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.standin.StandInServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's server stand-in in-process behind a recording proxy: the network setting points at
 * the proxy, which hands each WUP packet on to the stand-in, keeps the decoded request of every
 * OCLiveUI function, and lets a test add data to an answer (what the stand-in, holding no data,
 * cannot give: an account's OCs).
 */
public abstract class SocialTestBase {
    protected StandInServer server;
    private HttpServer proxy;
    private HttpServer images;
    /** Function name and decoded request, in the order they arrived. */
    protected final List<Object[]> calls = new CopyOnWriteArrayList<>();
    private final Map<String, Consumer<Object>> answers = new ConcurrentHashMap<>();
    private final Map<String, Method> functions = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        for (Method m : OCLiveUI.class.getMethods()) {
            functions.put(m.getName(), m);
        }
        server = StandInServer.start(0);
        proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", exchange -> {
            byte[] out = relay(exchange.getRequestURI().toString(), readAll(exchange.getRequestBody()));
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        proxy.start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1")
                .putInt("port", proxy.getAddress().getPort()).commit();
        NSEasy.initNSSignal(new HalConfigWrapper.Builder(app).build(), false, true);
        // Screens that earlier tests left open stay on the one event bus and would answer this
        // test's events: they are taken off it.
        java.lang.reflect.Field subscribers = de.greenrobot.event.EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object s : new java.util.ArrayList<>(((Map<?, ?>) subscribers.get(BusFactory.getBus())).keySet())) {
            if (s instanceof android.app.Activity || s instanceof androidx.fragment.app.Fragment) {
                BusFactory.getBus().unregister(s);
            }
        }
        OcManager.getInstance().reset();
        // FileProvider keeps its roots, under an earlier test's files folder, for the process
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        // lets the clicks' debounce (ButterKnife) re-enable clicks for the next test
        shadowOf(Looper.getMainLooper()).idle();
        proxy.stop(0);
        server.stop();
        if (images != null) {
            images.stop(0);
        }
    }

    /** The URL under which a loopback server, started with the first call, serves a small PNG. */
    protected String servedImage(String name) throws java.io.IOException {
        if (images == null) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
            images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            images.createContext("/", ex -> {
                ex.sendResponseHeaders(200, png.size());
                ex.getResponseBody().write(png.toByteArray());
                ex.close();
            });
            images.start();
        }
        return "http://127.0.0.1:" + images.getAddress().getPort() + "/" + name;
    }

    /** The rows the app has added to the media store (the gallery). */
    protected static int galleryRows() {
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().size();
    }

    private byte[] relay(String path, byte[] body) throws java.io.IOException {
        UniPacket request = new UniPacket();
        request.decode(body);
        Method m = functions.get(request.getFuncName());
        if (m != null) {
            Object req = newInstance(m.getParameterTypes()[0]);
            calls.add(new Object[]{request.getFuncName(), request.get(reqKey(m.getParameterAnnotations()[0]), req)});
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.getOutputStream().write(body);
        byte[] out = readAll(c.getInputStream());
        Consumer<Object> answer = answers.get(request.getFuncName());
        if (m != null && answer != null) {
            UniPacket response = new UniPacket();
            response.decode(out);
            WupRsp rsp = m.getAnnotation(WupRsp.class);
            Object data = response.get(rsp.keys()[0], newInstance(rsp.classes()[0]));
            answer.accept(data);
            response.put(rsp.keys()[0], data);
            out = response.encode();
        }
        return out;
    }

    /** Adds data to every later answer of the function. */
    protected void answer(String function, Consumer<Object> change) {
        answers.put(function, change);
    }

    /** The last request of the function, waiting for it to arrive. */
    @SuppressWarnings("unchecked")
    protected <T> T request(String function) throws InterruptedException {
        waitUntil(() -> find(function) != null);
        return (T) find(function);
    }

    protected Object find(String function) {
        Object found = null;
        for (Object[] call : calls) {
            if (call[0].equals(function)) {
                found = call[1];
            }
        }
        return found;
    }

    /**
     * The account stand-in's sign-in as the user service stores it, and one OC of that account in
     * the server's answer of the account's OCs; returns the OC once OcManager selected it, which the
     * answer lists from then on.
     */
    protected OrganicCharacterInfo signInWithOc(long ocId, String nick) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        UserBean user = new UserBean();
        user.setUserId(ocId * 10);
        user.setUdbId(ocId * 10);
        LoginUtil.setLoggedIn(app, true);
        LoginUtil.saveUserId(app, user.getUserId());
        RouteServiceManager.getUserService().setUser(user);
        OrganicCharacterInfo oc = new OrganicCharacterInfo();
        oc.id = ocId;
        oc.userId = user.getUserId();
        oc.nickName = nick;
        oc.origImgInfo = new com.duowan.oclive.ImageInfo();
        oc.waterImgInfo = new com.duowan.oclive.ImageInfo();
        oc.skinInfos = new java.util.ArrayList<>();
        OrganicCharacterInfo[] listed = {oc};
        answer("getOrganicCharactersByUserId", rsp -> ((GetOrganicCharacterByUserIdRsp) rsp).organicCharacters.add(listed[0]));
        OcManager.getInstance().reset();
        OcManager.getInstance().fetchOcList(true, null);
        waitUntil(() -> OcManager.getInstance().getSelectedOc() != null);
        // later fetches list the returned OC, so what a test sets in it reaches the screens
        listed[0] = OcManager.getInstance().getSelectedOc();
        return listed[0];
    }

    /** Runs the main looper until the condition holds (server answers come from other threads). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // the app's clock moves with the wait, so delayed tasks come due too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    private static String reqKey(Annotation[] annotations) {
        for (Annotation a : annotations) {
            if (a instanceof WupReq) {
                return ((WupReq) a).value();
            }
        }
        return "tReq";
    }

    private static Object newInstance(Class<?> c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A plain activity to start screens from, as the screens that open them would. */
    protected static android.app.Activity host() {
        return org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    /** Builds the activity that the app asked to start last, from its intent. */
    protected static <T extends android.app.Activity> T started(Class<T> cls) {
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && cls.getName().equals(intent.getComponent().getClassName()));
        return org.robolectric.Robolectric.buildActivity(cls, intent).setup().get();
    }
}
