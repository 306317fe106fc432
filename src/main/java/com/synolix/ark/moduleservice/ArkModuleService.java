/*
 * Registered with ARouter under a path so other modules can obtain it as an IArkService. init
 * first sets up Config with a SharedPreferences supplier, then initialises Ark; both use the
 * application instance rather than the context passed in.
 */
package com.synolix.ark.moduleservice;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleObserver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.duowan.ark.Ark;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.moduleservice.IArkService;
import com.dallevex.mtp.utils.Config;

@Route(path = "/ark/service")
public class ArkModuleService implements LifecycleObserver, IArkService {

    @Override
    public void init(Context context) {
        Config.init(OXBaseApplication.getInstance(), new Config.IConfig() {
            @Override
            public SharedPreferences getSpImpl(Context context, String spName, boolean isMultiProc) {
                // Mode 0 is Context.MODE_PRIVATE, and isMultiProc is not consulted, so every name
                // maps to a plain private preferences file.
                return context.getSharedPreferences(spName, 0);
            }
        });
        Ark.init(OXBaseApplication.getInstance(),0);
    }
}
