/*
 * Gets the device's OAID through MdidSdkHelper and passes QIMEI lookups to HuyaQimeiSdk, behind
 * one lazily created shared instance. Either init overload runs initDid, which does its work once
 * under mLock, and every later call returns at once. On a compatible device it loads the last
 * saved OAID from shared preferences into mOldOaid and starts the MDID SDK, whose OnSupport
 * callback stores a new OAID in mOaid and in preferences and reports it to mClient; on other
 * devices mOaid becomes "". Until init has run, each getter logs an error and returns an empty
 * result.
 */
package com.dallevex.mtp.deviceid;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 设备ID管理SDK
 * 单例类
 */
public class HuyaDidSdk {
    private static final String TAG = "HuyaDidSdk";
    /**
     * getInstance creates it only while it is null.
     */
    static HuyaDidSdk sInstance;
    /**
     * oaid / qimei 结果回调
     */
    HuyaDidClient mClient;
    /**
     * MdidSdkHelper 初始化结果
     */
    private int mMdidSdkInitResult = 0;
    private Context mContext;
    /**
     * MdidSdkHelper 回调的 IdSupplier
     */
    IdSupplier mIdSupplier = null;
    /**
     * mOaid = iIdentifierListener.OnSupport.oaid
     * 两个相同的oaid不会重复写入
     */
    private volatile String mOaid = null;
    private static String SP_KEY_OAID = "oaid";
    protected static String SP_NAME = "huyadid";
    String mOldOaid;
    private boolean inited = false;

    private Object mLock = new Object();

    /**
     * On first use, builds the instance with no saved OAID and a client that only logs the OAID
     * and QIMEI values it receives; while sInstance is non-null, later calls return that same
     * object.
     */
    public static HuyaDidSdk getInstance() {
        if (sInstance == null) {
            HuyaDidSdk client = new HuyaDidSdk();
            client.mOldOaid = null;
            client.mClient = new HuyaDidClient() {
                @Override
                public void onOaidReceived(String oaid) {
                    MTPApi.LOGGER.debug(TAG, "onOaidReceived: " + oaid);
                }

                @Override
                public void onQimeiReceived(String q16, String q36) {
                    MTPApi.LOGGER.debug(TAG, "onQimeiReceived q16: " + q16 + " q36:" + q36);
                }
            };
            sInstance = client;
        }
        return sInstance;
    }

    private boolean checkDeviceCompatibility() {
        // API level 26 is Android 8.0; below it the MDID SDK is never started.
        if (Build.VERSION.SDK_INT < 26) { // check sdk version >= 8.0
            return false;
        }
        String miui = CompatibleUtil.checkMIUI();
        // A "V8" result from CompatibleUtil.checkMIUI also counts as an unsupported device.
        if (miui.equals("V8")) {
            return false;
        }
        return true;
    }

    /**
     * 初始化所有（OAID、QIMEI36）
     *
     * @param context Application/Service Context
     */
    private void initDid(Context context, Map<String, String> map) {
        synchronized (mLock) {
            // inited is set before any other work, so a second init does nothing even if this
            // first run stopped partway.
            if (inited) {
                return;
            }
            inited = true;
            mContext = context;

            if (checkDeviceCompatibility()) {
                // Loaded only once; the preference holds whatever OnSupport last saved, so getOaid
                // can answer before the callback delivers a fresh value.
                if (mOldOaid == null) {
                    mOldOaid = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS)
                            .getString(SP_KEY_OAID, null);
                }

                try {
                    JLibrary.InitEntry(context);
                    // The return code is kept only for the log below; the OAID itself comes
                    // through mIdentifierListener. If either call throws, the result keeps its
                    // earlier value, 0 on the first run.
                    mMdidSdkInitResult = MdidSdkHelper.InitSdk(context, true, mIdentifierListener);
                } catch (Throwable e) {
                }
                Log.d(TAG, "init mdid sdk result: " + mMdidSdkInitResult);
            } else {
                Log.i(TAG, "oaid is not supported in this device, just set oaid to empty string");
                // Marks the device as unsupported, so getRealOaid returns "" here and not null.
                mOaid = "";
            }
            // QIMEI setup runs on both paths and receives the map given to init, which is null
            // when init(Context) was used.
            HuyaQimeiSdk.INSTANCE.init(mContext, map);
        }
    }

    /**
     * 返回OAID，有旧值时优先返回旧值
     *
     * @return OAID
     */
    public String getOaid() {
        if (!inited) {
            MTPApi.LOGGER.error(TAG, "HuyaDidSdk is not inited");
            return "";
        }
        // Example: with "A" saved by a previous run and "B" delivered by the callback, this
        // returns "A", while getRealOaid returns "B".
        return mOldOaid != null ? mOldOaid : mOaid;
    }

    /**
     * 获取 QIMEI
     */
    public List<String> getQImei() {
        if (!inited) {
            MTPApi.LOGGER.error(TAG, "HuyaDidSdk is not inited");
            return new ArrayList<>();
        }
        // The callback forwards both QIMEI values to mClient; when it runs is up to
        // HuyaQimeiSdk.getQimei.
        return HuyaQimeiSdk.INSTANCE.getQimei(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String q16, String q36) {
                if (mClient != null) {
                    mClient.onQimeiReceived(q16, q36);
                }
                return null;
            }
        });
    }

    /**
     * 返回真实OAID
     *
     * @return 真实OAID
     */
    public String getRealOaid() {
        if (!inited) {
            MTPApi.LOGGER.error(TAG, "HuyaDidSdk is not inited");
            return "";
        }
        // On a supported device this stays null until OnSupport has delivered a non-null OAID.
        return mOaid;
    }

    public void init(Context context) {
        initDid(context, null);
    }

    private Map<String, String> qImeiParameter = null;

    /**
     * qImeiParameter is overwritten even when an earlier init already ran and initDid returns at
     * once without using the map.
     */
    public void init(Context context, Map<String, String> parameters) {
        qImeiParameter = parameters;

        initDid(context, parameters);
    }

    // ----------------- MdidSdk callback --------------------------
    private IIdentifierListener mIdentifierListener = new IIdentifierListener() {

        @Override
        public void OnSupport(boolean isSupport, IdSupplier _supplier) {
            // The supplier is stored even when it is null.
            mIdSupplier = _supplier;

            if (null != mIdSupplier) {
                String oaid = mIdSupplier.getOAID();
                MTPApi.LOGGER.debug(TAG, "IIdentifierListener.OnSupport: " + mIdSupplier.isSupported() + ", OAID: " + oaid);
                // Preferences are written only when a non-null OAID differs from mOaid, so repeat
                // callbacks carrying the same value skip the write.
                if (oaid != null && !oaid.equals(mOaid)) {
                    mOaid = oaid;
                    // The only registration of this listener happens inside initDid, after
                    // mContext has been set.
                    mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS)
                            .edit().putString(SP_KEY_OAID, mOaid).apply();
                }
                // mClient hears about every non-null supplier, even when the OAID is null or
                // unchanged, in which case it gets the previous mOaid.
                if (mClient != null) {
                    mClient.onOaidReceived(mOaid);
                } else {
                    MTPApi.LOGGER.debug(TAG, "initUodis -- HuyaDidClient is null");
                }
            } else {
                MTPApi.LOGGER.debug(TAG, "IIdentifierListener.OnSupport: mIdSupplier is null");
            }
        }
    };

    private void getQImeiForce(Map<String, String> parameters, Function2<String, String, Unit> function2) {
    }
}
