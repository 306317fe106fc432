package com.synolix.scaffold.launch;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.bean.LaunchAdBean;
import com.synolix.ox.bean.LaunchAdBeanDao;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.App;
import com.synolix.scaffold.ComplianceDialog;
import com.synolix.scaffold.ComplianceHelper;
import com.synolix.scaffold.MainActivity;
import com.synolix.scaffold.R;
import com.synolix.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: consent, permissions, the launch ad, then MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LauncherActivityTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hyHalConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("enable", true).putString("ip", "127.0.0.1").putInt("port", server.getPort()).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each test starts as a new user: no consent, no stored ads, and signed out (this server
        // knows no earlier test's sign-in).
        Kits.SP.putBoolean("accept_compliance", false);
        dao().deleteAll();
        RouteServiceManager.getUserService().clearUser();
    }

    @After
    public void tearDown() {
        // lets the clicks' debounce (ButterKnife) re-enable clicks for the next test
        shadowOf(Looper.getMainLooper()).idle();
        // the settings store outlives the test: the next test's app starts before consent again
        Kits.SP.putBoolean("accept_compliance", false);
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static LauncherActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static ComplianceDialog complianceDialog(LauncherActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ComplianceDialog) {
                return (ComplianceDialog) f;
            }
        }
        return null;
    }

    private static boolean startedMain(LauncherActivity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void consentAgreedStartsTheSdksAndLeadsToMain() throws Exception {
        LauncherActivity activity = launch();
        ComplianceDialog dialog = complianceDialog(activity);
        assertNotNull("a new user sees the consent dialog", dialog);
        assertFalse(ComplianceHelper.isComplianceAccepted());

        dialog.getView().findViewById(R.id.agree_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ComplianceHelper.isComplianceAccepted());
        assertEquals("Furion started after consent", "oclive", Warehouse.INSTANCE.getAppSrc());
        // No ad stored: straight on to MainActivity, which fetches the data file's launch ad.
        await(() -> startedMain(activity));
        Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        await(() -> dao().loadAll().size() == 1);

        // The next start shows it for its 3 s, then the main screen.
        LauncherActivity next = launch();
        await(() -> next.findViewById(R.id.func_fl).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, next.findViewById(R.id.image_view).getVisibility());
        assertEquals("oclive://open?objectType=105", dao().loadAll().get(0).getLinkUrl());
        assertFalse(startedMain(next));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(startedMain(next));
    }

    @Test
    public void withoutPermissionsTheirUseIsExplainedFirst() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LauncherActivity activity = launch();
        complianceDialog(activity).getView().findViewById(R.id.agree_tv).performClick();
        // the consent dialog's exit animation runs before the next dialog shows
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        RequestPermissionDialog explanation = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RequestPermissionDialog) {
                explanation = (RequestPermissionDialog) f;
            }
        }
        assertNotNull(explanation);
        assertEquals("设备权限使用说明", ((android.widget.TextView) explanation.getView().findViewById(R.id.title_tv)).getText().toString());
    }

    /**
     * Disagreeing ends the process: the exit is trapped here so the test JVM lives on.
     */
    @Test
    @SuppressWarnings("removal")
    public void consentRefusedEndsTheApp() throws Exception {
        LauncherActivity activity = launch();
        ComplianceDialog dialog = complianceDialog(activity);
        assertNotNull(dialog);
        List<Integer> exits = new ArrayList<>();
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getView().findViewById(R.id.disagree_tv).performClick();
            fail("the app did not end");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(1, exits.size());
        assertTrue(activity.isFinishing());
        assertFalse(ComplianceHelper.isComplianceAccepted());
        assertFalse(startedMain(activity));
    }

    private static LaunchAdBean ad(String md5, long id, int showCount, long publish, long unPublish) {
        LaunchAdBean bean = new LaunchAdBean();
        bean.setMd5(md5);
        bean.setId(id);
        bean.setType(0);
        bean.setDuration(3);
        bean.setLinkUrl("oclive://open?objectType=105");
        bean.setShowCount(showCount);
        bean.setPublishTime(publish);
        bean.setUnPublishTime(unPublish);
        return bean;
    }

    private static LaunchAdBeanDao dao() {
        return OXBaseApplication.getApplication().getDaoSession().getLaunchAdBeanDao();
    }

    @Test
    public void theLeastShownAdInsideItsWindowIsChosen() throws Exception {
        long now = System.currentTimeMillis();
        dao().insertOrReplace(ad("expired", 1, 0, 0, now - 1000));
        dao().insertOrReplace(ad("future", 2, 0, now + 60000, 0));
        dao().insertOrReplace(ad("often", 3, 3, now - 1000, now + 60000));
        dao().insertOrReplace(ad("seldom", 4, 1, 0, 0));
        List<LaunchAdBean> chosen = new ArrayList<>();
        LaunchAdManager.getInstance().loadLaunchAd(new LaunchAdManager.LoadLaunchCallback() {
            @Override
            public void onNoAd() {
                fail("an ad was due");
            }

            @Override
            public void onAdReady(LaunchAdBean data, File file) {
                chosen.add(data);
            }
        });
        await(() -> !chosen.isEmpty());
        assertEquals(4, chosen.get(0).getId());
    }

    @Test
    public void theAdIsShownWithItsCountdownAndSkipLeadsToMain() throws Exception {
        ComplianceHelper.acceptCompliance();
        String md5 = storedImageAd(7);

        LauncherActivity activity = launch();
        View skip = activity.findViewById(R.id.skip_view);
        await(() -> activity.findViewById(R.id.func_fl).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_view).getVisibility());
        assertEquals(activity.getString(R.string.skip, 3), ((android.widget.TextView) skip).getText().toString());
        assertFalse(startedMain(activity));

        skip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(startedMain(activity));
        await(() -> dao().load(md5).getShowCount() == 1);
    }

    @Test
    public void skipTappedTwiceOpensMainOnce() throws Exception {
        ComplianceHelper.acceptCompliance();
        storedImageAd(8);

        LauncherActivity activity = launch();
        View skip = activity.findViewById(R.id.skip_view);
        await(() -> activity.findViewById(R.id.func_fl).getVisibility() == View.VISIBLE);

        skip.performClick();
        skip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(startedMain(activity));
        shadowOf(activity).getNextStartedActivity();
        assertFalse(startedMain(activity));
    }

    @Test
    public void aMatchingDeviceAsksConsentFirstAndSkipsOnlyTheAd() throws Exception {
        ShadowBuild.setBrand("TCL"); // Robolectric resets Build between tests
        String md5 = storedImageAd(9);
        LauncherActivity activity = launch();
        assertFalse("no MainActivity before consent", startedMain(activity));

        complianceDialog(activity).getView().findViewById(R.id.agree_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("MainActivity at once, no ad", startedMain(activity));
        shadowOf(activity).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertFalse("MainActivity only once", startedMain(activity));
        assertEquals(0, dao().load(md5).getShowCount());
    }

    /** Stores an image ad with the given id whose file passes the MD5 check; returns its MD5. */
    private String storedImageAd(long id) throws Exception {
        File cacheDir = ReflectionHelpers.getField(LaunchAdManager.getInstance(), "cacheDir");
        cacheDir.mkdirs();
        byte[] image = "GIF89a\u0001\u0000\u0001\u0000\u0000\u0000\u0000;".getBytes("ISO-8859-1");
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(image)));
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, md5))) {
            out.write(image);
        }
        dao().insertOrReplace(ad(md5, id, 0, 0, 0));
        return md5;
    }
}
