/*
 * Helpers that let an activity's content draw under the status bar and then make room for it in
 * views. getStatusBarHeight reads the platform's status_bar_height dimension, and the height and
 * padding helpers add that amount to a view again on every call. translucentStatusBar and its
 * aliases lead to applyTranslucentStatusBar, which pulls the first content child up with a
 * negative top margin and makes the bar transparent. setStatusBarColor and setDarkStatusIcons
 * recolour the bar or switch the light-status-bar flag. The layout helpers need setContentView to
 * have run first, because they read the content view's first child or the toolbar.
 */
package com.synolix.ox.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.FloatRange;

import com.ox.R;

/**
 * 类名：ImmersiveUtil
 * 作用：沉浸式模式相关工具类
 */

public class ImmersiveUtil {

    /* 半透明状态栏的透明度，取值范围为0~1 */
    private static float statusBarAlpha = Build.VERSION.SDK_INT >= 21 ? 0f : 0.3f;
    private static int statusBarOffset = 0;

    /**
     * 为指定view的布局设置增加status的高度
     *
     * @param view 可以为空，传空和直接return的效果相同
     */
    public static void addStatusBarHeight(Context context, View view) {
        // A null view is ignored. Otherwise its layout params must already be set, because they
        // are read without a null check.
        if (view == null) {
            return;
        }
        // Below API 19 the bar is never made translucent by this class, so no room is added.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Only a fixed pixel height grows by the bar height; WRAP_CONTENT and MATCH_PARENT
            // are kept.
            if (params.height >= 0) {
                // The params are changed in place and each call adds the bar height again: a 150px
                // view with a 60px bar becomes 210px, then 270px after a second call.
                params.height += getStatusBarHeight(context);
            }
        }
    }

    /**
     * Alias of addStatusBarHeight. The three methods below are aliases of translucentStatusBar,
     * and setStatusBar is an alias of setStatusBarColor.
     */
    public static void fitStatusBar(Context context, View view) {
        addStatusBarHeight(context, view);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setImmersive(Activity activity) {
        translucentStatusBar(activity);
    }

    public static void applyImmersive(Activity activity) {
        translucentStatusBar(activity);
    }

    public static void enableImmersive(Activity activity) {
        translucentStatusBar(activity);
    }

    public static void setStatusBar(Activity activity, int color, boolean isLightMode) {
        setStatusBarColor(activity, color, isLightMode);
    }

    /**
     * 获取状态栏的height
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension. The height then stays 0
        // and callers add nothing.
        if (resourceId > 0) {
            // getDimensionPixelSize converts the dimension to whole pixels for this device's
            // density.
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * title全屏
     * 进入沉浸式状态
     */
    public static void enterImmersiveMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The flags are ORed into the current visibility, so flags already set are kept. Nothing
        // in this class clears these flags again.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        int oldVisibility = decorView.getSystemUiVisibility();
        int newVisibility = oldVisibility | option;

        decorView.setSystemUiVisibility(newVisibility);
    }

    /**
     * title全透明
     * 设置状态栏颜色透明
     */
    public static void translucentStatusBar(Activity activity) {
        // Passes the class-wide statusBarAlpha, which is fixed when the class loads: 0 from API 21
        // and 0.3 below.
        translucentStatusBarWithAlpha(activity, statusBarAlpha);
    }

    /**
     * title透明
     * 设置状态栏颜色透明
     *
     * @param alpha 状态栏的透明度
     */
    public static void translucentStatusBarWithAlpha(Activity activity, @FloatRange(from = 0f, to = 1f) float alpha) {
        applyTranslucentStatusBar(activity.getWindow(), alpha);
    }

    /**
     * 设置状态栏透明
     *
     * @param window 需要设置的窗口
     * @param alpha  状态栏透明度（未使用）
     */
    public static void applyTranslucentStatusBar(Window window, @FloatRange(from = 0f, to = 1f) float alpha) {
        // Below KitKat nothing changes, neither the layout nor the window flags.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;

        //获取根布局
        ViewGroup rootView = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        //getChildAt(0)，指的是contentView的子布局。在onCreate()方法中，设置的setContentView(R.layout.xxx)的布局只有一个时，这时getChildAt(0)获取到的View就等于xxx布局
        View child = rootView.getChildAt(0);

        //状态栏高度再多加3个像素
        int statusBarHeight = getStatusBarHeight(window.getContext()) + 3;


        // With no content child, for example before setContentView, the method changes nothing,
        // not even the window flags.
        if (child != null) {
            // The cast assumes the content container gives its children FrameLayout.LayoutParams.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            //已经设置过上边距时不再处理
            if (lp.topMargin != 0) return;
            // The margin set below is always at most -3, so any later call finds a nonzero
            // topMargin and returns at the guard above, and repeated calls do not stack. A layout
            // that already has a nonzero top margin is never adjusted.
            child.setFitsSystemWindows(true);
            //通过修改子布局的上边距，让布局延伸到状态栏下面
            lp.topMargin = -statusBarHeight;
            child.setLayoutParams(lp);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop the translucent flag is cleared, the window draws the bar
                // background itself in Color.TRANSPARENT, and LAYOUT_STABLE with LAYOUT_FULLSCREEN
                // let the content lay out under the bar.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;//确保布局全屏
                window.getDecorView().setSystemUiVisibility(systemUiVisibility);
            } else {
                // KitKat has no setStatusBarColor, which needs API 21, so the translucent flag is
                // used instead.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

    }

    /**
     * 应用toolbar的沉浸式模式
     */
    public static void applyToolbarImmersive(Activity activity) {
        // The translucent setup runs first. Its topMargin guard stops a repeated run from shifting
        // the layout again.
        ImmersiveUtil.translucentStatusBar(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //将Toolbar的padding和高度往下移动状态栏的高度
            View toolBar = activity.findViewById(R.id.toolbar);
            // The toolbar is looked up by R.id.toolbar in the activity. If it is absent, only the
            // translucent setup happens.
            if (toolBar != null) {
                ViewGroup.LayoutParams params = toolBar.getLayoutParams();
                // Height and top padding grow by the same amount, so the toolbar content keeps its
                // place below the bar. Only a fixed pixel height grows (wrap content grows through
                // the padding), and each call grows it again.
                if (params.height >= 0) {
                    params.height += ImmersiveUtil.getStatusBarHeight(activity);
                }
                toolBar.setPadding(toolBar.getPaddingLeft(),
                        toolBar.getPaddingTop() + ImmersiveUtil.getStatusBarHeight(activity),
                        toolBar.getPaddingRight(),
                        toolBar.getPaddingBottom());
            }
        }
    }

    /**
     * 应用某个View，将View的padding往下移动状态栏的高度
     */
    public static void applyImmersiveView(Activity activity, View view) {
        // A null view returns before any window change, whereas applyToolbarImmersive always makes
        // the bar translucent.
        if (view == null) {
            return;
        }
        ImmersiveUtil.translucentStatusBar(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //将View的padding和高度往下移动状态栏的高度
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Same rule as for the toolbar: only a fixed pixel height grows, and repeated calls
            // add the status bar height again.
            if (params.height >= 0) {
                params.height += ImmersiveUtil.getStatusBarHeight(activity);
            }
            // The bar height is added on top of the current top padding: 16px with a 60px bar
            // becomes 76px, and a second call gives 136px.
            view.setPadding(view.getPaddingLeft(),
                    view.getPaddingTop() + ImmersiveUtil.getStatusBarHeight(activity),
                    view.getPaddingRight(),
                    view.getPaddingBottom());
        }
    }

    /**
     * 为状态栏着色
     *
     * @param color       颜色值
     * @param isLightMode true 白色调
     */
    public static void setStatusBarColor(Activity activity, int color, boolean isLightMode) {
        Window window = activity.getWindow();
        // Below Lollipop the call does nothing, since setStatusBarColor needs API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //5.0以下不设置状态栏颜色
            return;
        }
        // On API 21 and 22 both color and isLightMode are ignored. The bar gets Color.BLACK passed
        // with 0.5f through Kits.ColorUtil.applyAlpha, and the light-status-bar flag only exists
        // from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //5.0-6.0之间
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Kits.ColorUtil.applyAlpha(Color.BLACK, 0.5f));
        } else {
            //6.0以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);

            //改变白色调
            int vis = window.getDecorView().getSystemUiVisibility();
            // true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which makes the system draw dark icons
            // for a light bar. false clears that flag. All other visibility flags are kept.
            if (isLightMode) {
                //白色调
                vis = vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                //黑色调
                vis = vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(vis);
        }
    }

    /**
     * 设置状态图标显示亮色调还是暗色调
     * 6.0以上才有效
     *
     * @param dark true表示暗色调，false表示亮色调
     */
    public static void setDarkStatusIcons(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        // Below API 23 nothing happens. dark true sets the same LIGHT_STATUS_BAR flag as
        // setStatusBarColor does with isLightMode true, which gives dark icons. false clears it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int vis = window.getDecorView().getSystemUiVisibility();
            if (dark) {
                //白色调
                vis = vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                //黑色调
                vis = vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(vis);
        }
    }
}
