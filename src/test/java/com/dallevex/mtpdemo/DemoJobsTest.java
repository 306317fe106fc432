/*
 * Drives the platform demo under Robolectric the way a user would. Each test opens DemoActivity or
 * a page reached from it, clicks buttons found by their text or id, and follows the started
 * intents into the next pages. It then waits until toasts, message areas or the shared LinkStandIn
 * server show the expected result. startDemo runs before every test, points the "hyHalConfig"
 * settings at that server and blocks until a WrapperFinishMessage arrives on EventBus. waitFor is
 * the one wait used throughout; it advances the main looper and sleeps in turns, so work on the
 * looper and on other threads both move on.
 */
package com.dallevex.mtpdemo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.mtp.deviceid.HuyaDidSdk;
import com.dallevex.mtp.furion.core.Furion;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSCloudGameApi;
import com.dallevex.mtp.furion.core.message.WrapperFinishMessage;
import com.dallevex.mtp.logger.wrapper.impl.LoggerWrapperSetting;
import com.dallevex.mtp.udb.wrapper.debug.ChangePwd;
import com.dallevex.mtp.udb.wrapper.debug.Helper;
import com.example.kotlinfurion.DemoActivity;
import com.example.kotlinfurion.DemoApplication;
import com.dallevex.nstest.activity.FspSocketActivity;
import com.dallevex.nstest.activity.SginalTestActivity;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.hysignal.jce.WebSocketCommand;
import com.dallevex.mtpdemo.http.UserEventReq;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceParser;
import com.hysdkproxy.LoginProxy;
import com.synolix.standin.LinkStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import okhttp3.WebSocket;
import okio.ByteString;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One test a job of the platform demo, each from DemoActivity (or the page that opens it), as the
 * demo runs it: its DemoApplication starts Furion, whose network service the "hyHalConfig" setting
 * points at the link stand-in (WUP and WebSocket on one port), and DemoActivity is the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class, instrumentedPackages = "com.dallevex.mtpdemo.http")
public class DemoJobsTest {

    /**
     * Static, so one server serves every test in the class; startDemo starts it only on first use.
     */
    protected static LinkStandIn server;
    /**
     * Written when EventBus delivers the message and read by waitFor's polling loop, hence
     * volatile.
     */
    private static volatile boolean started;

    /**
     * Subscriber that is registered only while startDemo waits; its handler just raises started.
     */
    public static class Recorder {
        @Subscribe
        public void on(WrapperFinishMessage m) {
            started = true;
        }
    }

    @Before
    public void startDemo() throws Exception {
        // Started once on port 0 and then kept, so every test writes the same port into the
        // settings below.
        if (server == null) {
            server = LinkStandIn.start(0);
        }
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the settings are stored before the wait for Furion's
        // start begins.
        app.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();
        // started is static and may still be true from an earlier test, so it is cleared before
        // registering; only a message delivered after registration ends the wait.
        started = false;
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        // Fails after 30 seconds if no WrapperFinishMessage comes; unregistering afterwards keeps
        // later messages away from this recorder.
        waitFor("Furion start", () -> started, 30_000);
        EventBus.getDefault().unregister(recorder);
    }

    @Test
    public void theCrashPageReportsACustomError() throws Exception {
        Activity demo = launch();
        click(demo, "CrashGet");
        Activity crashPage = next(demo);
        crashPage.findViewById(com.dallevex.mtp.crash.wrapper.debug.R.id.btn_crash_debug_goto_crash_gen).performClick();
        // Builds the crash-generation page only to take its intent off the queue, so the next call
        // to next() returns the page that the custom-error button starts.
        next(crashPage);
        crashPage.findViewById(com.dallevex.mtp.crash.wrapper.debug.R.id.btn_crash_debug_goto_customerror).performClick();
        Activity custom = next(crashPage);
        type(custom, com.dallevex.mtp.crash.wrapper.debug.R.id.et_errortype, "demo-type");
        type(custom, com.dallevex.mtp.crash.wrapper.debug.R.id.et_errorreason, "demo-reason");
        custom.findViewById(com.dallevex.mtp.crash.wrapper.debug.R.id.btn_customerror_report).performClick();

        // Only files whose names start with custom_ count, so other files under crashreport are
        // left out; exactly one is expected.
        File[] reports = new File(Furion.INSTANCE.getAppContext().getFilesDir(), "crashreport")
                .listFiles((dir, name) -> name.startsWith("custom_"));
        assertEquals(1, reports.length);
        String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
        // The newlines around each field make it match as a whole line; a field on the file's
        // first line would lack the leading newline and fail.
        assertTrue(report, report.contains("\ntype=demo-type\n") && report.contains("\nreason=demo-reason\n"));
    }

    @Test
    public void logLinesAreWrittenAndTheLogConfigChanges() throws Exception {
        Activity demo = launch();
        click(demo, "log");
        Activity logPage = next(demo);
        type(logPage, com.dallevex.mtp.logger.wrapper.debug.R.id.debug_log_edit, "line-from-the-log-page");
        // The plain and the native log buttons each write a line; the flush button comes last, so
        // both lines are on disk when the directory is read.
        logPage.findViewById(com.dallevex.mtp.logger.wrapper.debug.R.id.debug_log_btn).performClick();
        logPage.findViewById(com.dallevex.mtp.logger.wrapper.debug.R.id.debug_log_native_btn).performClick();
        logPage.findViewById(com.dallevex.mtp.logger.wrapper.debug.R.id.debug_log_flush_btn).performClick();
        StringBuilder all = new StringBuilder();
        // Every file in the log directory is read, since the lines may land in any of them.
        for (File file : new File(Warehouse.INSTANCE.getLogDir()).listFiles()) {
            all.append(read(file));
        }
        assertTrue(all.toString(), all.indexOf("line-from-the-log-page") >= 0 && all.indexOf("native log test") >= 0);

        logPage.findViewById(com.dallevex.mtp.logger.wrapper.debug.R.id.debug_log_settings_btn).performClick();
        Activity cfg = next(logPage);
        // The size is typed in kilobytes: "64" must be stored as 64 * 1024 = 65536 bytes, as the
        // assertion below checks.
        type(cfg, com.dallevex.mtp.logger.wrapper.debug.R.id.debug_log_cfg_max_file_size_edit, "64");
        cfg.findViewById(com.dallevex.mtp.logger.wrapper.debug.R.id.btn_logger_wrapper_cfg_save).performClick();
        // Clicked after the save button, yet the assertion expects the time mode, so the checkbox
        // must take effect without a second save.
        cfg.findViewById(com.dallevex.mtp.logger.wrapper.debug.R.id.cb_log_cfg_filename_mode_time).performClick();
        assertEquals(Long.valueOf(64 * 1024), LoggerWrapperSetting.getMaxFileSize(cfg));
        assertEquals(LoggerWrapperSetting.FILENAME_MODE_TIME, LoggerWrapperSetting.getFileNameMode(cfg));
    }

    @Test
    public void smsAndPasswordLoginThroughTheSignInStandIn() throws Exception {
        Activity demo = launch();
        click(demo, "udb");
        Activity udb = next(demo);

        udb.findViewById(com.dallevex.mtp.udb.wrapper.debug.R.id.btn_loginsms).performClick();
        Activity sms = next(udb);
        type(sms, com.dallevex.mtp.udb.wrapper.debug.R.id.edit_phone, "13800138000");
        sms.findViewById(com.dallevex.mtp.udb.wrapper.debug.R.id.btn_sendsms).performClick();
        // The code can be read only after the send button above, because smsCode looks for the
        // send line in the log.
        type(sms, com.dallevex.mtp.udb.wrapper.debug.R.id.edit_sms, smsCode("13800138000"));
        sms.findViewById(com.dallevex.mtp.udb.wrapper.debug.R.id.btn_ok).performClick();
        waitFor("sms login", () -> "登录成功".equals(ShadowToast.getTextOfLatestToast()), 30_000);

        udb.findViewById(com.dallevex.mtp.udb.wrapper.debug.R.id.btn_register).performClick();
        Activity register = next(udb);
        type(register, com.dallevex.mtp.udb.wrapper.debug.R.id.edit_name, "13900139000");
        register.findViewById(com.dallevex.mtp.udb.wrapper.debug.R.id.btn_sendsms).performClick();
        type(register, com.dallevex.mtp.udb.wrapper.debug.R.id.edit_sms, smsCode("13900139000"));
        type(register, com.dallevex.mtp.udb.wrapper.debug.R.id.edit_password, "pass-1234");
        register.findViewById(com.dallevex.mtp.udb.wrapper.debug.R.id.btn_register).performClick();
        // Runs the main-looper work left by the registration click before the logout below.
        shadowOf(Looper.getMainLooper()).idle();

        // signed out, the wrong password is refused
        udb.findViewById(com.dallevex.mtp.udb.wrapper.debug.R.id.btn_logout).performClick();
        udb.findViewById(com.dallevex.mtp.udb.wrapper.debug.R.id.btn_loginpwd).performClick();
        Activity password = next(udb);
        type(password, com.dallevex.mtp.udb.wrapper.debug.R.id.edit_name, "13900139000");
        type(password, com.dallevex.mtp.udb.wrapper.debug.R.id.edit_password, "wrong-1234");
        password.findViewById(com.dallevex.mtp.udb.wrapper.debug.R.id.btn_ok).performClick();
        // The wrong password must bring a toast beginning "登录失败" before the right password is
        // tried on the same page.
        waitFor("refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录失败"), 30_000);
        type(password, com.dallevex.mtp.udb.wrapper.debug.R.id.edit_password, "pass-1234");
        password.findViewById(com.dallevex.mtp.udb.wrapper.debug.R.id.btn_ok).performClick();
        waitFor("password login", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录成功, 时间为"), 30_000);
        // The uid in the login proxy's default token must match what Helper reads from the page,
        // which ties the UI login to the proxy's state.
        assertEquals(LoginProxy.getInstance().getDefaultToken().getUid(), Helper.getUid(password));

        udb.findViewById(com.dallevex.mtp.udb.wrapper.debug.R.id.btn_modifypwd).performClick();
        // Only the class of the started page is checked.
        assertTrue(next(udb) instanceof ChangePwd);
    }

    @Test
    public void theApmPageShowsTheMonitorStarted() throws Exception {
        Activity demo = launch();
        click(demo, "apm");
        Activity apm = next(demo);
        click(apm, "APM 状态");
        // The APM page writes its state into the message area, and both monitor and statistics
        // must read true.
        waitFor("state shown", () -> messages(apm).contains("monitor: true, statistics: true"), 30_000);
    }

    @Test
    public void theDeviceIdIsShown() throws Exception {
        Activity demo = launch();
        click(demo, "设备 ID");
        Activity did = next(demo);
        did.findViewById(com.dallevex.mtp.wrapper.did.debug.R.id.btn_getoaid).performClick();
        // With no OAID available, the page must show its own oaid_empty string.
        assertEquals(did.getString(com.dallevex.mtp.wrapper.did.debug.R.string.oaid_empty),
                text(did, com.dallevex.mtp.wrapper.did.debug.R.id.tv_oaid));
        // the QIMEI ids, from the QIMEI service's stand-in
        waitFor("QIMEI ids", () -> HuyaDidSdk.getInstance().getQImei().size() == 2, 30_000);
        List<String> qimei = HuyaDidSdk.getInstance().getQImei();
        // Both ids must be lowercase hex digits only, one 16 characters long and the other 36.
        assertTrue(qimei.toString(), qimei.get(0).matches("[0-9a-f]{16}") && qimei.get(1).matches("[0-9a-f]{36}"));
    }

    @Test
    public void anNsRequestIsAnswered() throws Exception {
        Activity http = nsTest("连通性测试");
        click(http, "发送请求 -- NS并发请求测试");
        // answers() counts lines that start with one digit and two spaces; ten such lines are
        // needed, and "iCode: 0" must appear among them.
        waitFor("10 answers", () -> answers(messages(http)) == 10, 30_000);
        assertTrue(messages(http), messages(http).contains("iCode: 0"));
    }

    @Test
    public void theHttpPageRowsAreAnswered() throws Exception {
        Activity http = nsTest("连通性测试");
        click(http, "UniPacket透传请求");
        // The message area must hold exactly "0\n", with nothing before or after it.
        waitFor("packet answered", () -> messages(http).equals("0\n"), 30_000);
        click(http, "发送请求 -- NS异步 - 国内");
        click(http, "发送请求 -- NS异步 - 国外");
        click(http, "发送请求 -- NS异步 - WupError适配");
        // each answer lists the data file's config values
        waitFor("3 answers", () -> messages(http).split("mpConfig: 4, ", -1).length == 4, 30_000);
        assertTrue(messages(http), messages(http).contains("\t\tsign_refresh_hour\n\t\t05\n"));
        // the synchronous row returns at once and its answer comes from its own thread
        String before = messages(http);
        click(http, "发送请求 -- NS同步");
        // Comparing right after the click shows that the row returns before its answer is written.
        assertEquals(before, messages(http));
        // Five pieces means a fourth answer, the one from the sync row.
        waitFor("sync answer", () -> messages(http).split("mpConfig: 4, ", -1).length == 5, 30_000);
    }

    @Test
    public void theMiniGamePageJoinsItsGroup() throws Exception {
        Activity game = nsTest("新小游戏信令测试");
        // The trailing space is part of the button text, and find() compares the whole text.
        click(game, "进组功能测试 ");
        waitFor("join shown", () -> "进组成功, id:chat:77887788, state:0".equals(ShadowToast.getTextOfLatestToast()), 30_000);
    }

    @Test
    public void theSignalPagesNameTheEnvironmentAndHttpDnsResolvesTheSignalHosts() throws Exception {
        Activity base = nsTest("信令P0用例测试");
        assertTrue(text(base, com.dallevex.mtpdemo.http.R.id.tv_now_env), text(base, com.dallevex.mtpdemo.http.R.id.tv_now_env).contains("当前环境: 国内正式"));
        base.findViewById(com.dallevex.mtpdemo.http.R.id.bt_test_signal_time_sync).performClick();
        // Builds the time-sync page only to take its intent off the queue before the HTTP DNS
        // button starts the next page.
        next(base);
        base.findViewById(com.dallevex.mtpdemo.http.R.id.bt_test_http_dns).performClick();
        Activity dns = next(base);
        assertEquals("当前环境: 国内正式", text(dns, com.dallevex.mtpdemo.http.R.id.tv_current_env));
        View china = dns.findViewById(com.dallevex.mtpdemo.http.R.id.bt_hysignal_requset_httpdns_china);
        assertEquals(View.VISIBLE, china.getVisibility());
        china.performClick();
        waitFor("lookups done", () -> text(dns, com.dallevex.mtpdemo.http.R.id.tv_request_info).contains("测试结果: 通过"), 30_000);
    }

    @Test
    public void aJoinedGroupGetsThePushedMessage() throws Exception {
        Activity push = nsTest("进退组同步方案测试");
        push.findViewById(com.dallevex.mtpdemo.http.R.id.btn_push_test_register_12).performClick();
        // The server has to record the group before the page is checked and before the push, so
        // the push has a joined group to go to.
        waitFor("group joined", () -> server.groups().contains("chat:1008612"), 30_000);
        waitFor("joined shown", () -> text(push, com.dallevex.mtpdemo.http.R.id.tv_push_currentId).contains("chat:1008612"), 30_000);

        assertEquals(1, server.push("chat:1008612", 1, "hello".getBytes()));
        // The pushed message, uri 1 with "hello", must show up in the page's push line under its
        // group.
        waitFor("push shown", () -> text(push, com.dallevex.mtpdemo.http.R.id.tv_push_msg).contains("推送group：chat:1008612"), 30_000);
    }

    @Test
    public void aCloudGameSocketLogsInAndBeatsItsHeart() throws Exception {
        NSCloudGameApi.ICloudSocketItem socket = NS.get(NSCloudGameApi.class).newCloudSocket(
                new NSCloudGameApi.InitParam.Builder().setSocketHeartBeatTime(100).build());
        // Copy-on-write, since the listener may add command names from another thread while
        // waitFor reads the list.
        final List<String> commands = new CopyOnWriteArrayList<>();
        socket.addJceRspListener((command, response) -> commands.add(command));
        socket.connect("127.0.0.1", String.valueOf(server.getPort()), "room-7");
        waitFor("login and heartbeats", () -> commands.contains("userlogin")
                && Collections.frequency(commands, "heartbeat") >= 2, 30_000);
        // The server must also have received the login, recorded as "cloud:userlogin".
        assertTrue(server.received().contains("cloud:userlogin"));
        // The socket is released at the end, since the server is shared with later tests.
        socket.destroy();
    }

    @Test
    public void anFspGroupIsJoinedAndItsPushShown() throws Exception {
        // Built directly rather than reached from DemoActivity.
        Activity fsp = Robolectric.buildActivity(FspSocketActivity.class).setup().get();
        fsp.findViewById(com.dallevex.mtpdemo.http.R.id.btn_connect).performClick();
        waitFor("connected", () -> text(fsp, com.dallevex.mtpdemo.http.R.id.tv_rev_message).contains("测试环境连接成功"), 30_000);
        type(fsp, com.dallevex.mtpdemo.http.R.id.tv_group, "fsp-group-1");
        fsp.findViewById(com.dallevex.mtpdemo.http.R.id.btn_joinGroup).performClick();
        waitFor("joined", () -> text(fsp, com.dallevex.mtpdemo.http.R.id.tv_rev_message).contains("进组成功:fsp-group-1"), 30_000);

        // Pushes uri 9 with three bytes; the page must then name both the group and the uri.
        assertEquals(1, server.push("fsp-group-1", 9, new byte[]{1, 2, 3}));
        waitFor("push shown", () -> text(fsp, com.dallevex.mtpdemo.http.R.id.tv_rev_message).contains("group:fsp-group-1, uri:9"), 30_000);
    }

    @Test
    public void theSignalPageSendsItsUserEventRequest() throws Exception {
        Activity signal = Robolectric.buildActivity(SginalTestActivity.class).setup().get();
        // Waits until link 1 reports connected, so the socket field read below holds a live link.
        waitFor("link up", () -> HySignalClient.getInstance().getLinkStatus(1) == HySignalClient.STATE_CONNECTED, 30_000);
        // what the page sends on the signal link, read off the client's socket
        Field socket = HySignalClient.class.getDeclaredField("socket");
        socket.setAccessible(true);
        WebSocket link = (WebSocket) socket.get(HySignalClient.getInstance());
        List<byte[]> sent = new CopyOnWriteArrayList<>();
        // Swaps the real WebSocket for a dynamic proxy that records every binary send (a
        // ByteString argument) and forwards each call, send or not, to the real link; text sends
        // are not recorded.
        socket.set(HySignalClient.getInstance(), Proxy.newProxyInstance(WebSocket.class.getClassLoader(), new Class<?>[]{WebSocket.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("send") && args[0] instanceof ByteString) {
                        sent.add(((ByteString) args[0]).toByteArray());
                    }
                    return method.invoke(link, args);
                }));
        try {
            click(signal, "发送信令短连接\n(QUIC/非quic包均task end callback short)");
            waitFor("answer", () -> messages(signal).contains("短连接通道 errType: 0"), 30_000);
        } finally {
            // Restored in finally, so the client gets its real socket back even when the wait
            // fails.
            socket.set(HySignalClient.getInstance(), link);
        }
        UniPacket packet = new UniPacket();
        // Each recorded frame is parsed as a WebSocketCommand, and the body of each frame with
        // iCmdType 3 is decoded into packet in send order.
        for (byte[] frame : sent) {
            WebSocketCommand command = JceParser.parse(frame, new WebSocketCommand());
            if (command.iCmdType == 3) {
                packet.decode(command.vData);
            }
        }
        assertEquals("onlineui.OnUserEvent", packet.getServantName() + "." + packet.getFuncName());
        // tReq is read from the packet body as a UserEventReq, whose eOp must be 1.
        UserEventReq req = packet.get("tReq", new UserEventReq());
        assertNotNull("no tReq in the body", req);
        assertEquals(1, req.eOp);
    }

    @Test
    public void feedbackIsSent() throws Exception {
        Activity feedback = filledFeedbackForm();
        feedback.findViewById(com.dallevex.feedbackdemo.R.id.upload).performClick();
        waitFor("sent", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 30_000);
    }

    @Test
    public void aSecondTapWhileTheFeedbackIsSentSendsItOnce() throws Exception {
        Activity feedback = filledFeedbackForm();
        // Counting from here leaves out toasts shown by earlier pages or tests.
        int before = ShadowToast.shownToastCount();
        feedback.findViewById(com.dallevex.feedbackdemo.R.id.upload).performClick();
        // The second tap comes while the first upload is still running.
        feedback.findViewById(com.dallevex.feedbackdemo.R.id.upload).performClick();
        waitFor("sent", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 30_000);
        // After the success toast, three more seconds of looper-and-sleep rounds give a second
        // upload time to show its toasts if one had started.
        long end = System.currentTimeMillis() + 3_000;
        waitFor("a second upload's time", () -> System.currentTimeMillis() > end, 30_000);
        // "正在上传中..." for the second tap, then one "日志写入SDK卡成功，开始上传" and one "上传成功"
        assertTrue(ShadowToast.showedToast("正在上传中..."));
        assertEquals(3, ShadowToast.shownToastCount() - before);
    }

    /** Opens the demo's feedback page and fills in its type and content. */
    private static Activity filledFeedbackForm() throws Exception {
        Activity demo = launch();
        click(demo, "feedback");
        Activity feedback = next(demo);
        type(feedback, com.dallevex.feedbackdemo.R.id.et_type, "bug");
        type(feedback, com.dallevex.feedbackdemo.R.id.et_content, "the demo list is long");
        return feedback;
    }

    /** Runs the main looper until cond holds. */
    protected static void waitFor(String what, Callable<Boolean> cond, long millis) throws Exception {
        // The deadline is in wall-clock time, not in the looper's simulated time.
        long deadline = System.currentTimeMillis() + millis;
        // Each round checks cond, fails once past the deadline, runs 20 ms of main-looper time and
        // then sleeps 20 ms so other threads can run; with 30_000 there are at most about 1500
        // rounds.
        while (!cond.call()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    protected static Activity launch() {
        // setup() takes DemoActivity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(DemoActivity.class).setup().get();
    }

    /** The page that the row title of the network service's test list opens. */
    protected static Activity nsTest(String title) throws Exception {
        Activity demo = launch();
        click(demo, "networkService");
        // The networkService row opens a page that starts the test list itself, hence two calls to
        // next().
        Activity tests = next(next(demo));
        click(tests, title);
        return next(tests);
    }

    /** The activity from started last, which the manifest must declare. */
    protected static Activity next(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so each started page is returned
        // once and the next call moves on to the following intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        // resolveActivity returns null for a component the manifest does not declare, so an
        // undeclared page fails here instead of being built.
        assertNotNull("not in the manifest: " + intent.getComponent(), from.getPackageManager().resolveActivity(intent, 0));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The class is loaded by name from the intent, and the intent is passed along so the page
        // sees its extras.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks the row (or button) showing text and returns the activity it started, if any. */
    protected static void click(Activity activity, String text) {
        // Searches the whole window, starting from the decor view.
        View button = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
    }

    private static View find(View view, String text) {
        // Only Button views match, and only on their full text; the first match in depth-first
        // child order wins, and null comes back if there is none.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message area of a DemoListActivity. */
    protected static String messages(Activity list) {
        // Relies on the DemoListActivity layout: the first child of the content view, then its
        // first child, then that view's first child is the message TextView.
        ViewGroup content = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private static int answers(String messages) {
        int count = 0;
        for (String line : messages.split("\n")) {
            // The whole line must match: one digit, two spaces, then anything. "3  iCode: 0"
            // counts, but "12  x" does not, since its second digit stands where a space must be.
            if (line.matches("\\d  .*")) {
                count++;
            }
        }
        return count;
    }

    /** The last code the sign-in stand-in's SMS gateway sent to phone. */
    protected static String smsCode(String phone) {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HYAccountStandIn")) {
            // Keeps the last matching line, so a resent code wins; from "SMS to 13800138000: code
            // 123456" the text after the last space, "123456", is taken.
            if (item.msg.startsWith("SMS to ") && item.msg.contains(phone + ": code ")) {
                code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
            }
        }
        assertNotNull("no code sent to " + phone, code);
        return code;
    }

    protected static String read(File file) throws Exception {
        // Reads the whole file as UTF-8.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
