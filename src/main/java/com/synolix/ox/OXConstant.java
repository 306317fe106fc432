/*
 * Holds app-wide constants: base URLs chosen from the application's environment flags, page URLs
 * built from the site base, default layout ids and a fixed portrait app mode.
 */
package com.synolix.ox;

import androidx.annotation.LayoutRes;

import com.ox.R;

public class OXConstant {

    /**
     * Evaluated once at class load through getApplication(), so this class must not be first
     * touched before OXBaseApplication.onCreate sets the instance. The test environment takes
     * precedence over debug.
     */
    public static final String apiBaseUrl = OXBaseApplication.getApplication().isTestEnv() ? "http://yapi.demo.qunar.com/mock/58800/" :
            OXBaseApplication.getApplication().isDebug() ? "http://api-test.example/":"https://api.example/";

    public static final String siteBaseUrl = OXBaseApplication.getApplication().isDebug() ? "https://www.site.example/" : "https://www.site.example/";


    public static final String agreementUrl = siteBaseUrl+"ocAgreement.html";


    public static final String privacyUrl = siteBaseUrl+"ocPrivacy.html";
    public static final String USER_AGREEMENT_URL = agreementUrl;
    public static final String PRIVACY_URL = privacyUrl;


    public static @LayoutRes int emptyLayoutId = R.layout.ox_layout_default_empty;
    public static @LayoutRes int errorLayoutId = R.layout.ox_layout_default_error;
    public static @LayoutRes int errorLayoutIdCopy = R.layout.ox_layout_default_error;
    public static @LayoutRes int noLoginLayoutId = R.layout.ox_layout_default_nologin;
    public static @LayoutRes int loadingLayoutId = R.layout.ox_layout_default_loading;

    public static final AppMode appMode = AppMode.PORTRAIT;

    boolean enabled = true;

    public enum AppMode{
        PORTRAIT,LANDSCAPE,MIXER;
    }

}
