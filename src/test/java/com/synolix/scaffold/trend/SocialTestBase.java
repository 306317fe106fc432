package com.synolix.scaffold.trend;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dallevex.mtp.furion.core.message.WrapperFinishMessage;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.push.PushUI;
import com.duowan.jce.wup.UniPacket;
import com.duowan.oclive.OrganicCharacterInfo;
import com.duowan.oclive.api.OCLiveUI;
import com.dallevex.user.DefaultLoginActivity;
import com.dallevex.user.FragmentLastUserLogin;
import com.dallevex.user.FragmentPhoneNumInput;
import com.dallevex.user.FragmentSmsInput;
import com.dallevex.user.VerificationCodeInput;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.moduleservice.IUserService;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.App;
import com.synolix.scaffold.ComplianceHelper;
import com.synolix.scaffold.api.OcLiveApi;
import com.synolix.scaffold.oc.OcManager;
import com.synolix.standin.StandInServer;
import com.sun.net.httpserver.HttpServer;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import tv.master.udb.udb.UdbProxy;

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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's server stand-in in-process behind a recording proxy: the network setting points at
 * the proxy, which hands each WUP packet on to the stand-in, keeps the decoded request of every
 * OCLiveUI and PushUI function, and lets a test change an answer (data no app call makes and the
 * stand-in lacks, a paid purchase, or an error). Each test starts signed out, as a new server knows
 * no earlier sign-in.
 */
public abstract class SocialTestBase {
    protected StandInServer server;
    private HttpServer proxy;
    private final ExecutorService relays = Executors.newCachedThreadPool();
    private HttpServer images;
    /** Function name and decoded request, in the order they arrived. */
    protected final List<Object[]> calls = new CopyOnWriteArrayList<>();
    private final Map<String, Consumer<Object>> answers = new ConcurrentHashMap<>();
    private final Map<String, Method> functions = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        for (Class<?> api : new Class<?>[]{OCLiveUI.class, PushUI.class}) {
            for (Method m : api.getMethods()) {
                functions.put(m.getName(), m);
            }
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
        // the app's calls come at once (a tab's lists, the sign-in's fetches): each is relayed on its own thread
        proxy.setExecutor(relays);
        proxy.start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1")
                .putInt("port", proxy.getAddress().getPort()).commit();
        // the app's start once the user consents, as the launcher gives it: Furion starts the
        // SDKs, the network service among them
        ComplianceHelper.acceptCompliance();
        ComplianceHelper.syncComplianceState();
        FurionStart start = new FurionStart();
        EventBus.getDefault().register(start);
        ((App) app).startAfterConsent();
        waitUntil(() -> start.done);
        EventBus.getDefault().unregister(start);
        // ARouter keeps its user service for the process: it gets this test's application and
        // ends the sign-in an earlier test left, as the app's logout does
        IUserService users = RouteServiceManager.getUserService();
        BusFactory.getBus().unregister(users);
        users.init(app);
        UdbProxy.logout();
        users.clearUser();
        users.logout(app);
        // Screens that earlier tests left open stay on the one event bus and would answer this
        // test's events: they are taken off it.
        java.lang.reflect.Field subscribers = de.greenrobot.event.EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object s : new java.util.ArrayList<>(((Map<?, ?>) subscribers.get(de.greenrobot.event.EventBus.getDefault())).keySet())) {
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

    /** Notes the end of Furion's start. */
    public static class FurionStart {
        volatile boolean done;

        @Subscribe
        public void on(WrapperFinishMessage m) {
            done = true;
        }
    }

    @After
    public void stopServer() {
        // the app's settings store outlives the test: the next one starts as a new user again
        Kits.SP.putBoolean("accept_compliance", false);
        // lets the clicks' debounce (ButterKnife) re-enable clicks for the next test
        shadowOf(Looper.getMainLooper()).idle();
        proxy.stop(0);
        relays.shutdownNow();
        server.stop();
        if (images != null) {
            images.stop(0);
        }
        destroyLeftActivities();
    }

    /**
     * Ends the activities a test left open, as leaving them would: until destroyed, each stays on
     * the process-wide bus, and a later test's events would reach it (the main screen's presenter
     * answers an expired token by opening the sign-in, which takes over a pending logout's callback).
     */
    public static void destroyLeftActivities() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        for (Activity activity : monitor.getActivitiesInStage(Stage.RESUMED)) {
            instrumentation.callActivityOnPause(activity);
        }
        for (Stage stage : new Stage[]{Stage.PAUSED, Stage.STARTED, Stage.RESTARTED}) {
            for (Activity activity : monitor.getActivitiesInStage(stage)) {
                instrumentation.callActivityOnStop(activity);
            }
        }
        for (Stage stage : new Stage[]{Stage.STOPPED, Stage.CREATED}) {
            for (Activity activity : monitor.getActivitiesInStage(stage)) {
                instrumentation.callActivityOnDestroy(activity);
            }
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
        // the QIMEI service's query is JSON: it goes on as it is
        boolean wup = !path.startsWith("/v2/query");
        if (wup) {
            request.decode(body);
        }
        Method m = wup ? functions.get(request.getFuncName()) : null;
        if (m != null) {
            Object req = newInstance(m.getParameterTypes()[0]);
            calls.add(new Object[]{request.getFuncName(), request.get(reqKey(m.getParameterAnnotations()[0]), req)});
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.getOutputStream().write(body);
        byte[] out = readAll(c.getInputStream());
        Consumer<Object> answer = m == null ? null : answers.get(request.getFuncName());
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

    /** Changes every later answer of the function; the stand-in's code stands unless the change sets one. */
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
     * Signs in as account n (the phone number 138 and n in eight digits, on the login sheet) and
     * selects its OC named nick, which the app posts to the server the first time; returns that
     * OC, whose id is the server's.
     */
    protected OrganicCharacterInfo signInWithOc(long n, String nick) throws InterruptedException {
        logIn(String.format("138%08d", n));
        OrganicCharacterInfo oc = ocNamed(nick);
        if (oc == null) {
            await(OcLiveApi.postOrganicCharacter2(nick, 2, "", ""));
            oc = ocNamed(nick);
        }
        OcManager.getInstance().setSelected(oc.id, true);
        return OcManager.getInstance().getSelectedOc();
    }

    /** The answer of one of the app's calls to the server, once it has arrived. */
    protected static <T> T await(Observable<T> call) throws InterruptedException {
        List<T> answers = new CopyOnWriteArrayList<>();
        call.subscribe(answers::add);
        waitUntil(() -> !answers.isEmpty());
        return answers.get(0);
    }

    /** Gives the selected OC these images by the app's call to the server; returns it as refetched. */
    protected static OrganicCharacterInfo withImages(OrganicCharacterInfo oc, String url, String watermarkUrl)
            throws InterruptedException {
        await(OcLiveApi.updateOcImg(oc.id, oc.nickName, oc.sex, url, watermarkUrl));
        OcManager.getInstance().refresh();
        waitUntil(() -> url.equals(OcManager.getInstance().getSelectedOc().origImgInfo.hdUrl));
        return OcManager.getInstance().getSelectedOc();
    }

    /**
     * The signed-in account's OC of that name, as OcManager fetched it (null: none); a fetch that
     * the sign-in started is waited for, not run beside.
     */
    private static OrganicCharacterInfo ocNamed(String nick) throws InterruptedException {
        boolean[] fetched = {false};
        OcManager.getInstance().fetchOcList(true, selected -> fetched[0] = true);
        waitUntil(() -> fetched[0]);
        for (OrganicCharacterInfo oc : OcManager.getInstance().getOcList()) {
            if (nick.equals(oc.nickName)) {
                return oc;
            }
        }
        return null;
    }

    /** Logs in with a phone number and the SMS code on the account stand-in's login sheet. */
    protected static void logIn(String phone) throws InterruptedException {
        DefaultLoginActivity activity = Robolectric.buildActivity(DefaultLoginActivity.class).setup().get();
        waitUntil(() -> loginPage(activity) != null);
        if (loginPage(activity) instanceof FragmentLastUserLogin) {
            loginPage(activity).getView().findViewById(com.dallevex.user.R.id.tv_other_login).performClick();
        }
        waitUntil(() -> loginPage(activity) instanceof FragmentPhoneNumInput);
        ((EditText) loginPage(activity).getView().findViewById(com.dallevex.user.R.id.edit_phone)).setText(phone);
        loginPage(activity).getView().findViewById(com.dallevex.user.R.id.btn_send_verification_code).performClick();
        waitUntil(() -> loginPage(activity) instanceof FragmentSmsInput);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HYAccountStandIn");
        String msg = logs.get(logs.size() - 1).msg;
        VerificationCodeInput input = loginPage(activity).getView().findViewById(com.dallevex.user.R.id.verificationCodeInput);
        ((EditText) input.getChildAt(0)).setText(msg.substring(msg.lastIndexOf(' ') + 1));
        waitUntil(activity::isFinishing);
    }

    private static Fragment loginPage(DefaultLoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.dallevex.user.R.id.frame_content);
    }

    /** Runs the main looper until the condition holds (server answers come from other threads). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // a loaded machine builds a screen's tabs slowly
        long end = System.currentTimeMillis() + 30000;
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

    /** The shown fragment of that class among fm's fragments and theirs (null: none). */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return (T) f;
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A finger's tap at the middle of the view, through its window's touch dispatch. */
    protected static void tap(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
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
