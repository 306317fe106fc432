/*
 * A single process-wide holder of three typefaces loaded from app assets. getInstance builds it
 * lazily with double-checked locking, and the constructor loads all three fonts at once. The first
 * call therefore pays the loading cost, and later calls get the same instance and typefaces
 * whatever context they pass.
 */
package com.synolix.scaffold.template;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {

    /**
     * volatile so another thread never sees the instance before its constructor has finished.
     */
    private volatile static FontManager instance;
    private Context context;
    private Typeface blackFont;
    private Typeface roundFont;
    private Typeface hanyiFont;

    private FontManager(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        // createFromAsset throws if an asset path is missing, which makes getInstance fail.
        blackFont = Typeface.createFromAsset(this.context.getAssets(), "font/makefont_power_black.otf");
        roundFont = Typeface.createFromAsset(this.context.getAssets(), "font/fangzhenglanting_round_simple.TTF");
        hanyiFont = Typeface.createFromAsset(this.context.getAssets(), "font/hanyiyakuhei.ttf");
    }

    public static FontManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FontManager.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two instances.
                if (instance == null) {
                    instance = new FontManager(context);
                }
            }
        }
        return instance;
    }

    public Typeface getRoundFont() {
        return roundFont;
    }


    public Typeface getHanyiFont() {
        return hanyiFont;
    }
    public Typeface getBlackFont() {
        return blackFont;
    }

}
