/*
 * Demo launcher screen built on DemoListActivity: initItems registers labelled entries through
 * addItems, and most of them start one debug or demo activity. One entry flips the test or
 * production flag in Warehouse, schedules a relaunch and ends the process. onCreate asks for
 * storage permission, logs the KLog path and whether logging is on, then toasts the current
 * environment.
 */
package com.example.kotlinfurion;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dallevex.apmdemo.ApmActivity;
import com.dallevex.dynamicconfig.demo.DynamicConfigTestActivity;
import com.dallevex.feedbackdemo.FeedbackActivity;
import com.dallevex.mtp.crash.wrapper.debug.CrashDebugPage;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.logger.wrapper.debug.LogDebugPage;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.ns.wrapper.debug.NsDebugPage;
import com.dallevex.mtp.udb.wrapper.debug.UdbDebugPage;
import com.dallevex.mtp.wrapper.did.debug.DeviceIdDebugActivity;
import com.dallevex.mtpdemo.DemoListActivity;

import java.util.List;

public class DemoActivity extends DemoListActivity {

    /**
     * Identifies this permission request when the result comes back to the activity.
     */
    private final int requestCode = 1;

    /**
     * Both permissions are requested together, though only the write permission is checked before
     * asking.
     */
    private String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void launchActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    private void showEnvironmentToast() {
        // The flag is read each time, so the toast shows the environment at that moment.
        Toast.makeText(getApplicationContext(), "当前是" + (Warehouse.INSTANCE.getTestEnv() ?
                "测试" : "正式") + "环境", Toast.LENGTH_SHORT).show();
    }

    public void requestStoragePermission(Activity activity) {
        // Asks only while write access is not granted; once it is granted, nothing happens.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity,
                    storagePermissions,
                    requestCode);
        }
    }

    @Override
    protected void initItems(List<Pair<String, View.OnClickListener>> list) {
        // Each entry pairs a label with a click handler that starts one page through
        // launchActivity.
        addItems("CrashGet", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(CrashDebugPage.class);
            }
        });

        addItems("networkService", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(NsDebugPage.class);
            }
        });


        addItems("udb", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(UdbDebugPage.class);
            }
        });

        addItems("apm", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(ApmActivity.class);
            }
        });

        addItems("log", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(LogDebugPage.class);
            }
        });

        addItems("dynamicconfig", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(DynamicConfigTestActivity.class);
            }
        });

        addItems("feedback", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(FeedbackActivity.class);
            }
        });


        addItems("设备 ID", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(DeviceIdDebugActivity.class);
            }
        });

        // The label is built once, when initItems runs, so it shows the environment of that
        // moment; the process ends right after a toggle anyway.
        addItems("切换正式/测试环境(当前：" + (Warehouse.INSTANCE.getTestEnv() ? "测试" : "正式") + ")",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Warehouse.INSTANCE.setTestEnv(!Warehouse.INSTANCE.getTestEnv());
                        // commit() writes synchronously, so it finishes before System.exit below;
                        // this edit itself holds no changes.
                        getSharedPreferences("Furion-WareHouse", Context.MODE_PRIVATE).edit().commit();

                        showEnvironmentToast();

                        Toast.makeText(getApplicationContext(), "切换环境需后台杀死进程重启后生效！", Toast.LENGTH_SHORT).show();
                        // The app's own launch intent, wrapped as a one-shot PendingIntent for the
                        // alarm.
                        PackageManager packageManager = getBaseContext().getPackageManager();
                        Intent intent = packageManager.getLaunchIntentForPackage(getBaseContext().getPackageName());
                        PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                                PendingIntent.FLAG_ONE_SHOT);
                        AlarmManager mgr = (AlarmManager) getSystemService(ALARM_SERVICE);
                        // RTC uses wall-clock time and does not wake the device; one second later
                        // the alarm relaunches the app in a new process that picks up the new
                        // environment.
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
                        // Ends the process at once, so the alarm must be set before this line.
                        System.exit(0);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every creation, so the request repeats until write access is granted.
        requestStoragePermission(this);

        Log.d("DemoActivity", "onCreate: " + KLog.getLogPath());
        Log.d("DemoActivity", "onCreate: " + KLog.isLogEnable());

        showEnvironmentToast();
    }
}
