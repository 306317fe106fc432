/*
 * Maps the language of the device's current locale to the numeric language code string sent in
 * requests, as the comment on each branch names it. Only the language part of the locale is
 * checked, never the country, and any language not in the list falls back to the English code.
 */
package com.dallevex.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * Has no state: the configuration is read on every call, so the next call picks up a locale
 * change.
 */
public class LanguageUtils {

    /**
     * 获取通信需要的全球化语种；
     * 不支持语种语种返回英语
     */
    public static String getLanguageCode(Context context) {
        // On API 24 and above the first entry of the locale list is used, which is the user's top
        // choice; older versions read the single locale field. "en" and "zh" are matched by prefix
        // and every other language by exact equality, so every Chinese variant, including
        // simplified, gets the one code.
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        /*
         * 适配安卓高版本的写法
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //SDK >= 24
            locale = configuration.getLocales().get(0);
        } else {
            //SDK < 24
            locale = configuration.locale;
        }
        //英语有美式英语(en-US)和英式英语(en-UK)，但是都当成美式英语
        if (locale.getLanguage().startsWith("en")) {
            //1033代表英语
            return "1033";
        } else if (locale.getLanguage().startsWith("zh")) {
            //1028代表繁体中文
            return "1028";
        } else if (locale.getLanguage().equals("hi")) {
            //1081代表印地语
            return "1081";
        } else if (locale.getLanguage().equals("es")) {
            //1034代表西班牙语
            return "1034";
        } else if (locale.getLanguage().equals("ar")) {
            //1025代表阿拉伯语
            return "1025";
        } else if (locale.getLanguage().equals("ur")) {
            //1056代表乌尔都语
            return "1056";
        } else if (locale.getLanguage().equals("pt")) {
            //1046代表葡萄牙语
            return "1046";
        } else if (locale.getLanguage().equals("in") || locale.getLanguage().equals("id")) {
            //1057代表印尼语；部分安卓版本的印尼语是用的in
            return "1057";
        } else if (locale.getLanguage().equals("vi")) {
            //1066代表越南语
            return "1066";
        } else if (locale.getLanguage().equals("th")) {
            //1054代表泰语
            return "1054";
        } else if (locale.getLanguage().equals("fil") || locale.getLanguage().equals("tl")) {
            //1124代表菲律宾语
            //部分安卓版本的菲律宾语是用的fil
            return "1124";
        } else if (locale.getLanguage().equals("ms")) {
            //1086代表马来西亚语
            return "1086";
        } else if (locale.getLanguage().equals("bn")) {
            //2117代表孟加拉语
            return "2117";
        } else if (locale.getLanguage().equals("tr")) {
            //1055代表土耳其语
            return "1055";
        } else if (locale.getLanguage().equals("ru")) {
            //1049代表俄语
            return "1049";
        } else {
            //不支持语种返回英语
            return "1033";
        }
    }
}
