/*
 * Sets up the SDK when the application starts. Logging, debug-crash hooks and context access are
 * installed on MTPApi first. The WUP protocol is then registered with NS over a transporter built
 * from fixed test settings, and its URLs resolve to one endpoint. Last, the default
 * DynamicConfigManager is initialised with a callback that supplies the device id and InitInfo.
 * Because this runs in onCreate, the activities can call DynamicConfigManager.getInstance()
 * without initialising it themselves.
 */
package com.dallevex.dynamicconfig.demo;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.DebugApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.InitCallback;
import com.dallevex.mtp.dynamicconfig.api.InitInfo;
import com.dallevex.mtp.hyns.MtpMarsTransporter;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;
import com.dallevex.mtp.hyns.hysignal.HalConfigWrapper;
import com.dallevex.mtp.hyns.wup.WupProtocol;

public class DynamicApplication extends Application {

    /**
     * Always throws. The message is built with String.format, and the throwable becomes the cause
     * when one is given. For example, format "bad %d" with argument 3 throws a RuntimeException
     * whose message is "bad 3".
     */
    private static void crashWithMessage(Throwable throwable, String format, Object... args) {
        RuntimeException wrapperThrowable;
        String insteadMessage = String.format(format, args);
        if (throwable == null) {
            wrapperThrowable = new RuntimeException(insteadMessage);
        } else {
            wrapperThrowable = new RuntimeException(insteadMessage, throwable);
        }

        throw wrapperThrowable;
    }

    private void initSdk() {
        MTPApi.setLogger(new LogApiImpl());
        MTPApi.setDebugger(new DebugApi() {
            @Override
            public void crashIfDebug(String s, Object... objects) {
                crashWithMessage(null, s, objects);
            }

            @Override
            public void crashIfDebug(Throwable throwable, String s, Object... objects) {
                crashWithMessage(throwable, s, objects);
            }

            @Override
            public void crashIfDebug(boolean b, String s, Object... objects) {
                // The boolean is a condition that must hold: true returns quietly, and false
                // throws with the formatted message.
                if (b == true) {
                    return;
                }
                crashWithMessage(null, s, objects);
            }
        });
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return (Application) DynamicApplication.this;
            }

            @Override
            public Context getApplicationContext() {
                return DynamicApplication.this;
            }
        });

        //动态配置接入信令SDK需要初始化 Protocol, 信令SDK初始设置
        Class<WupProtocol> clazz = WupProtocol.class;
        // A fixed uid of 1234, together with the test-environment flag, goes into the config that
        // the transporter below is built from.
        NSUserInfoApi.NSUserInfo nsUserInfo = new NSUserInfoApi.NSUserInfo.Builder().setUid(1234L).build();
        HalConfigWrapper wrapper = new HalConfigWrapper.Builder(getApplicationContext())
                .isTestEnv(true)
                .setSimpleConfig(false, false)
                .setUserInfo(nsUserInfo)
                .build();

        // The instance initializer of the anonymous subclass sets the transporter before
        // NS.initProtocol receives the object.
        NS.initProtocol(clazz, new WupProtocol() {
            {
                setTransporter(new MtpMarsTransporter(wrapper));
            }
        });

        // Both arguments are ignored, so every request resolves to the same fixed endpoint.
        NS.getProtocolImpl(WupProtocol.class).setUrlGetter(new WupProtocol.UrlGetter() {
            @Override
            public String getUrl(String s, String s1) {
                return "http://203.0.113.10:8083";
            }
        });

        // The manager calls back into this object for its inputs. The device id is looked up
        // through CommonUtils with this application as the context, and InitInfo is the shared
        // instance.
        DynamicConfigManager.getInstance().init(new InitCallback() {
            @Override
            public String getDeviceId() {
                return CommonUtils.getDeviceId2(DynamicApplication.this);
            }

            @Override
            public InitInfo getInitInfo() {
                return CommonUtils.getInitInfo();
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initSdk();
    }

}
