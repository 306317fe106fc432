/*
 * Base Application that runs start-up in a fixed order and exposes process-wide services. onCreate
 * stores the singleton instance, then initialize runs preInit, initApp and postInit; the first and
 * last are empty hooks for subclasses. initApp builds the main Handler, logging, the downloader,
 * the WebView directory, ARouter, activity lifecycle callbacks, strict mode and screen-size
 * adaptation, and registers the network monitor only in the main process. The static accessors
 * return the stored instance, so they yield null before onCreate. Subclasses override isDebug,
 * isStrictMode, isTestEnv and shouldUseDebugChannel to steer these steps.
 */
package com.synolix.ox;

import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.synolix.ox.base.AutoSizeHelper;
import com.synolix.ox.base.OXActivityLifecycleCallbacks;
import com.synolix.ox.bean.DaoMaster;
import com.synolix.ox.bean.DaoSession;
import com.synolix.ox.cache.MemoryExpireCache;
import com.synolix.ox.download.DownloadManagerPro;
import com.synolix.ox.net.OXNet;
import com.synolix.ox.net.OXNetworkMonitor;
import com.synolix.ox.net.progress.ProgressHelper;
import com.synolix.ox.utils.CrashDefender;
import com.synolix.ox.utils.Kits;
import com.mcxiaoke.packer.helper.PackerNg;

import io.reactivex.plugins.RxJavaPlugins;

import timber.log.Timber;

public class OXBaseApplication extends MultiDexApplication implements OXActivityLifecycleCallbacks.ApplicationLifecycleCallback {


    /**
     * Fallback channel names that getChannel uses when the packaged channel is empty.
     */
    public static String defaultChannel = "official";
    public static String debugChannel = "debug";
    /**
     * Registered in registerLifecycleCallbacks, unregistered in onTerminate, and used by
     * releaseLifecycle to finish all activities.
     */
    private final OXActivityLifecycleCallbacks lifecycleCallbacks = OXActivityLifecycleCallbacks.getInstance();

    protected DaoSession daoSession;

    private static OXBaseApplication instance;

    /**
     * Created eagerly in initApp or lazily in getLazyHandler, whichever runs first; both bind to
     * the main Looper.
     */
    private Handler mainHandler;

    /**
     * Empty until getChannel resolves and caches it.
     */
    protected String channel = "";

    public static OXBaseApplication getInstance(){
        return instance;
    }

    public static OXBaseApplication getApplication() {
        return instance;
    }

    private void initApp() {
        // Computed once so the same answer gates both the network monitor and CrashDefender.
        boolean mainProcess = isMainProcess();

        // Created before the other steps so anything they start can post to the main thread.
        mainHandler = new Handler(Looper.getMainLooper());

        initTimber();

        initDownloader();

        initExtra();

        initWebView();

        initRouter();

        registerLifecycleCallbacks();

        initStrictMode();

        // Runs after ARouter.init, so an override that looks up routed services can rely on the
        // router.
        initAutoSize();

        if (mainProcess) {
            registerNetworkMonitor();
        }

        // RxJava errors that cannot be delivered go to the log instead of the default handler,
        // which would rethrow and crash the process.
        RxJavaPlugins.setErrorHandler(e -> {
            Timber.tag("--->").e(e);
        });
        CrashDefender.install(this,mainProcess);

    }

    /**
     * 初始化路由
     */
    private void initRouter() {
        if (isDebug()) {           // 这两行必须写在init之前，否则这些配置在init过程中将无效
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        }
        ARouter.init(this); // 尽可能早，推荐在Application中初始化
    }

    private void initDownloader() {
        DownloadManagerPro.init();
    }

    private void initStrictMode() {
        // Off by default; only a subclass returning true from isStrictMode enables it, and
        // violations are only logged.
        if (isStrictMode()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .detectNetwork()   // or .detectAll() for all detectable problems
                    .penaltyLog()
                    .build());
            // detectNonSdkApiUsage exists only from API 28, hence the version check around the
            // whole VM policy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                        .detectNonSdkApiUsage().detectLeakedSqlLiteObjects()
                        .detectLeakedClosableObjects()
                        .penaltyLog()
                        .build());
            }
        }
    }


    public void releaseLifecycle(){
        this.lifecycleCallbacks.finishAllActivities();
    }


    protected void initWebView(){
            // 9.0 起非主进程需为 WebView 设置独立的数据目录后缀
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Kits.Package.getProcessName(this, android.os.Process.myPid());
                // Only processes whose name differs from the package name get a suffix; the main
                // process and a null name keep the default directory.
                if(processName != null && !processName.equalsIgnoreCase(getPackageName())){
                    WebView.setDataDirectorySuffix(processName);
                }
            }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initialize so every start-up step, and anything it calls, can reach
        // getInstance.
        instance = this;

        initialize();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // memory trim
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        OXNet.getInstance().release();
        MemoryExpireCache.getInstance().clear();
        ProgressHelper.getInstance().release();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).onTrimMemory(level);
    }

    protected void initTimber() {
        if (isDebug()) {
            // Debug builds log every priority; release builds use ReleaseTree, which drops
            // verbose, debug and info.
            Timber.plant(new Timber.DebugTree());
        } else {
            Timber.plant(new ReleaseTree());
        }
    }

    /**
     * Goes through getLazyHandler so a handler exists even before initApp runs, provided onCreate
     * has set the instance.
     */
    public static Handler getMainHandler() {
        return getApplication().getLazyHandler();
    }

    /**
     * Keeps DebugTree's tag handling but filters by priority; log checks isLoggable itself before
     * delegating.
     */
    public static class ReleaseTree extends Timber.DebugTree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (!isLoggable(tag, priority)) {
                return;
            }
            super.log(priority, tag, message, t);
        }

        @Override
        protected boolean isLoggable(String tag, int priority) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG || priority ==  Log.INFO) {
                return false;
            }
            return true;
        }
    }

    protected void initialize() {
        preInit();
        initApp();
        postInit();
    }

    protected void preInit() {
    }

    protected void postInit() {
    }

    protected boolean isMainProcess() {
        // A null process name, as when the lookup fails, counts as not the main process.
        String progressName = Kits.Package.getProcessName(this, android.os.Process.myPid());
        Timber.d("BaseApp isMainProcess" + " progressName:" + progressName
                + ", pid:" + android.os.Process.myPid()
                + ", this packageName:" + getPackageName() );
        return progressName != null && progressName.equals(getPackageName());
    }

    /*
    * 是否是开发敏捷版本
    * */
    public boolean isSnapshot2() {
        return "1.7.2".toUpperCase().endsWith("-SNAPSHOT");
    }

    protected boolean isStrictMode() {
        return false;
    }

    public boolean isDebug() {
        return false;
    }

    public boolean isTestEnv() {
        return false;
    }

    public boolean isDebugChannel() {
        // Substring match, so any channel containing "debug" counts, not only the debugChannel
        // fallback.
        return getChannel().contains("debug");
    }

    /**
     * Reads the channel PackerNg wrote into the package once and caches it. If that is empty, it
     * falls back to debugChannel or defaultChannel according to shouldUseDebugChannel, so the
     * cached value is never empty.
     */
    public String getChannel() {
        if (Kits.Empty.isEmpty(this.channel)) {
            channel = PackerNg.getChannel(this);
            if (Kits.Empty.isEmpty(channel) ) {
                channel = shouldUseDebugChannel() ? debugChannel : defaultChannel;
            }
            Log.d( "===channel===",  channel );
        }
        return channel;
    }

    public String marketChannel() {
        return getChannel();
    }

    /**
     * Opens the "ox-db" database for writing on first use, on the calling thread, and reuses the
     * session afterwards.
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "ox-db") {
            }.getWritableDb()).newSession();
        }
        return daoSession;
    }

    public Handler getHandler() {
        return getLazyHandler();
    }

    /**
     * Takes the instance lock and then the class lock, and creates the handler only if initApp has
     * not already done so.
     */
    public synchronized Handler getLazyHandler() {
        synchronized (OXBaseApplication.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    /*
    * 网络监听
    * */
    public void registerNetworkMonitor() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        OXNetworkMonitor networkMonitor = new OXNetworkMonitor(this);
        registerReceiver(networkMonitor, filter);
    }

    public void onCustomEvent(long module, String action,boolean first) {

    }

    public void initAutoSize(){
        AutoSizeHelper.getInstance().init(this);
    }

    @Override
    public Resources getResources() {

        // Once AutoSizeHelper is initialised, every getResources call adapts the display metrics
        // first; before initAutoSize runs, resources come back unadapted.
        if(AutoSizeHelper.getInstance().isInitialized())
            AutoSizeHelper.getInstance().adaptMetrics(super.getResources().getDisplayMetrics());

        return super.getResources();
    }

    protected void initExtra(){

    }

    protected boolean shouldUseDebugChannel(){
        return false;
    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {

    }


    private void registerLifecycleCallbacks() {
        // The callback is set before registration so the first activity event already has this
        // application as its callback.
        lifecycleCallbacks.setLifecycleCallback(this);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        lifecycleCallbacks.setLogEnabled(true);
    }

}
