/*
 * Base activity that builds a screen from subclass hooks: onCreate parses the intent, inflates the
 * layout, attaches the presenter, registers on the event bus, binds views and fills the toolbar,
 * and then calls initView and initData, in that order. Subclasses override small boolean and title
 * methods to turn on immersive mode, double-back exit, cutout margins or an FPS overlay.
 * Permission requests go through RxPermissions. A denial can show a dialog that opens system
 * settings with request code 10033, and onActivityResult retries the stored request when the user
 * returns.
 */
package com.synolix.ox.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Choreographer;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.synolix.ox.base.AutoSizeHelper;
import com.synolix.ox.event.BusFactory;
import com.synolix.ox.router.RouteServiceManager;
import com.synolix.ox.utils.ACallback;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.ImmersiveUtil;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.RxThreadUtil;
import com.synolix.ox.utils.permission.PermissionUtil;
import com.ox.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * description: 父Activity
 *
 */
public abstract class OXBaseActivity<P extends OXPresent> extends OXMonitoredActivity implements IView {

    /**
     * Tag for the save and restore log lines; onSaveInstanceState writes the same text as a
     * literal.
     */
    private final String logTag = "OXBaseActivity/restore";

    /**
     * Choreographer frame times in nanoseconds, used only by the FPS overlay; a firstFrameTime of
     * 0 means no frame has been seen yet.
     */
    protected long firstFrameTime = 0;
    protected long lastFrameTime = 0;
    protected P presenter;
    protected View contentView;
    /**
     * Wall-clock milliseconds of the last back press that showed the exit tip; it starts at 0, so
     * the first press always shows the tip.
     */
    protected long lastBackPressTime;
    /**
     * Intent extra key under which startActivityWithExtra puts its Serializable.
     */
    protected static String extraKey = "EXTRA_OBJECT";
    public static final String EXTRA_PARAM = "EXTRA_PARAM";
    /**
     * Key of the id that start(context, cls, id) passes.
     */
    public static String extraId = "EXTRA_ID";

    //权限
    protected RxPermissions rxPermissions;
    /**
     * This field, pendingPermissions and permissionRequested hold a denied request so that
     * onActivityResult can retry it after settings; all three are set together and cleared
     * together.
     */
    private ACallbackP<Boolean> permissionCallback;
    private String[] pendingPermissions = null;
    private boolean permissionRequested = false;

    private OXToolbar toolbar;
    private Unbinder unbinder;

    /**
     * When set, replaces the toolbar back button's default of hiding the keyboard and finishing.
     */
    private View.OnClickListener backClickListener;

    /**
     * 是否设置沉浸式状态栏
     */
    public boolean isNeedSetImmersiveStatus() {
        // Defaults to isImmersiveEnabled, so overriding either method turns the mode on;
        // applyImmersive reads it in onCreate and on every system UI visibility change.
        return isImmersiveEnabled();
    }

    public boolean isImmersiveEnabled() {
        return false;
    }

    /**
     * 左侧标题
     */
    protected String getLeftTitle() {
        // An empty string makes setupToolbar fall back to getLeftTitleRes, where 0 means no left
        // title.
        return "";
    }

    /**
     * 左侧标题
     */
    protected int getLeftTitleRes() {
        return 0;
    }

    /**
     * 中间标题
     */
    protected String getMiddleTitle() {
        // Empty falls back to getMiddleTitleRes in setupToolbar, where 0 leaves the middle title
        // unset.
        return "";
    }

    /**
     * 中间标题
     */
    protected int getMiddleTitleRes() {
        return 0;
    }

    protected void onActionClick() {
    }

    /**
     * back图标资源
     *
     * @return drawable资源id
     */
    protected int getBackIconRes() {
        // Defaults to getNavigationIconRes, so a subclass may override either method.
        return getNavigationIconRes();
    }

    protected int getNavigationIconRes() {
        return R.drawable.ox_ic_back_72x72;
    }

    protected ACallback getBackCallback() {
        // Consulted only on a second back press inside the double-back window; null lets that
        // press end the whole process.
        return null;
    }

    /**
     * 退出重复提示
     *
     * @return 是否需要再按一次退出
     */
    protected boolean isDoubleBackToExit() {
        // Returning true makes onBackPressed need two presses less than 2000 ms apart before it
        // exits.
        return false;
    }

    protected boolean isFpsMonitorEnabled(){
        return false;
    }

    protected String getBackAgainToExitTip(){
        return getString(R.string.ox_back_again_to_exit);
    }

    /**
     * Read only when double-back exit is off and the fragment back stack is empty; returning false
     * makes that press do nothing.
     */
    protected boolean shouldFinishOnBack() {
        return true;
    }

    public boolean useCutoutPadding() {
        return false;
    }

    /**
     * Read by getResources: while this returns false and AutoSizeHelper is initialized, the
     * display metrics are adapted on every getResources call.
     */
    protected boolean shouldAutoSize() {
        return false;
    }

    protected void handleIntent(Intent intent) {
        // Called from onCreate with the launch intent and from onNewIntent after setIntent, so
        // parseIntent always sees the newest intent.
        parseIntent(intent);
    }

    protected void parseIntent(Intent intent) {
    }

    /**
     * Adds a small overlay to the parent of contentView and refreshes it from a Choreographer
     * callback that posts itself again on every frame. It uses contentView, so it only works when
     * getLayoutId is positive.
     */
    private void showFpsMonitor(){
        if (!isFpsMonitorEnabled()){
            return;
        }
        View vFps = LayoutInflater.from(OXBaseActivity.this).inflate(R.layout.ox_layout_fps, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Kits.Dimens.dpToPx(60.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 60 dp width is converted to pixels, but the 80 top margin is raw pixels.
        lp.topMargin = 80;
        vFps.setLayoutParams(lp);
        ((ViewGroup) contentView.getParent()).addView(vFps);
        final TextView tvFps = (TextView) vFps.findViewById(R.id.fpsTV);
        final TextView tvSkipFrames = (TextView) vFps.findViewById(R.id.skipFrameTV);
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                if (firstFrameTime == 0) {
                    firstFrameTime = frameTimeNanos;
                }
                lastFrameTime = frameTimeNanos;
                // Gap since the previous frame, truncated to whole milliseconds. For example, a
                // gap of 33,400,000 ns gives diff 33, fps 1000/33 ≈ 30.3 shown as 30, and
                // skipFrames 33/16.67 ≈ 1.98 truncated to 1.
                long diff = frameTimeNanos - firstFrameTime;
                diff = TimeUnit.MILLISECONDS.convert(diff, TimeUnit.NANOSECONDS);
                float fps = 1000.0f / diff;
                long skipFrames = 0;
                // Only gaps longer than one 60 Hz frame (about 16.67 ms) count as skipped frames.
                if (diff > 16.666666f) {
                    skipFrames = (int) (diff / 16.666666f);
                }
                tvFps.setText("FPS:" + Math.round(fps));
                tvSkipFrames.setText("SF:" + skipFrames);

                // The next interval is measured from this frame.
                firstFrameTime = lastFrameTime;
                Choreographer.getInstance().postFrameCallback(this);
            }
        });
    }

    public static  void startActivityClearTop(Context context, Class cls){
        // With CLEAR_TOP, if cls is already in the task, the activities above it are finished
        // instead of a second copy being stacked.
        context.startActivity(new Intent(context, cls).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public static  void startActivity2(Context context, Class cls){
        context.startActivity(new Intent(context, cls));
    }

    public static void launch(Context context, Class cls) {
        startActivity2(context, cls);
    }

    public static void openActivity(Context context, Class cls) {
        startActivity2(context, cls);
    }

    public static void start(Context context, Class cls, long id) {
        // The target reads the id as a long under the extraId key.
        context.startActivity(new Intent(context, cls).putExtra(extraId, id));
    }

    public static void startActivityWithExtra(Context context, Class cls, Serializable extra) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtra(extraKey, extra);
        context.startActivity(intent);
    }

    /**
     * 沉浸式状态栏
     */
    private void applyImmersive() {
        if (isNeedSetImmersiveStatus()) {
            ImmersiveUtil.enterImmersiveMode(OXBaseActivity.this);
        }
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Dropping the support library's saved fragment state before super.onCreate means the
            // FragmentManager restores no fragments on recreation; restoreState still gets the
            // rest of the bundle.
            savedInstanceState.remove("android:support:fragments");
            restoreState(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        // Registered before the layout and presenter are created.
        OXActivityManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Runs before the presenter and views exist, so parseIntent can only read and store
            // values.
            handleIntent(intent);
        }
        // getPresenter delegates to createPresenter, which returns null unless a subclass
        // overrides it.
        presenter = getPresenter();
        if (getLayoutId() > 0) {
            // Inflated with no parent; setContentView then places it inside the content frame, and
            // that frame is the parent the FPS overlay is later added to.
            contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            setContentView(contentView);
        }
        if (presenter != null) {
            // Attached after setContentView, so the view the presenter receives already has its
            // layout.
            presenter.attachView(this);
        }
        //绑定当前的事件接收类
        if (needsEventBus()) {
            BusFactory.getBus().register(this);
        }
        // Bound after setContentView because ButterKnife looks up views that are already inflated.
        unbinder = ButterKnife.bind(this);
        // Null when the layout has no R.id.toolbar view; setupToolbar then returns at once.
        toolbar = findViewById(R.id.toolbar);
        rxPermissions = new RxPermissions(this);
        //状态栏
        ImmersiveUtil.setStatusBarColor(this, getResources().getColor(R.color.colorPrimaryDark), true);

        // initView runs before setupToolbar, and initData runs last with the saved state.
        initView(contentView);
        setupToolbar();
        applyImmersive();
        showFpsMonitor();
        initData(savedInstanceState);

        // Re-applies immersive mode whenever system UI visibility changes, for example when the
        // bars come back after a swipe.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                applyImmersive();
            }
        });
    }

    /**
     * 从OXActivityManager中移除
     */
    @Override
    public void finish() {

        // Removed here and again in onDestroy; Stack.remove of an element that is absent does
        // nothing, so the second call is harmless.
        OXActivityManager.getInstance().removeActivity(OXBaseActivity.this);
        super.finish();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        Timber.tag(getClass().getSimpleName()).d("onDestroy");
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter.start();
            // Clearing the field makes a later ensurePresenter call build a new presenter.
            this.presenter = null;
        }
        //解绑
        if (needsEventBus()) {
            // Mirrors the registration in onCreate, so needsEventBus must return the same value
            // both times.
            BusFactory.getBus().unregister(this);
        }
        OXActivityManager.getInstance().removeActivity(OXBaseActivity.this);
    }

    /**
     * Returns the last added fragment if it is a FragmentDialog, after skipping Glide
     * request-manager fragments at the end of the list. For example, [A, DialogB, GlideFrag] drops
     * GlideFrag and returns DialogB, while [DialogB, A] returns null because A is last.
     */
    public FragmentDialog getTopDialog() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (Kits.Empty.checkList(fragments)) {
            return null;
        } else {
            ListIterator<Fragment> iterator = fragments.listIterator(fragments.size());
            while (iterator.hasPrevious()) {
                Fragment fragment = iterator.previous();
                //过滤GlideRequestManagerFragment
                if (fragment instanceof SupportRequestManagerFragment) {
                    // Removes the entry from the list getFragments returned; the loop stops at the
                    // first non-Glide fragment, so Glide fragments earlier in the list stay.
                    iterator.remove();
                } else {
                    break;
                }
            }
            if (Kits.Empty.checkList(fragments)) {
                return null;
            } else {
                Fragment fragment = fragments.get(fragments.size() - 1);
                if (fragment instanceof FragmentDialog) {
                    return (FragmentDialog) fragment;
                }
            }
        }
        return null;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // setIntent makes later getIntent calls return the new intent, not the launch intent.
            setIntent(intent);
            handleIntent(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.tag("OXBaseActivity/restore").d(this + " :onSaveInstanceState :" + outState.toString());
    }

    protected void restoreState(Bundle savedInstanceState) {
        Timber.tag(logTag).d(this + " :restoreState :" + savedInstanceState.toString());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public Resources getResources() {
        // Runs on every resource lookup, not just once, whenever auto-size is not requested and
        // the helper has been initialized.
        if (!shouldAutoSize() && AutoSizeHelper.getInstance().isInitialized()) {
            AutoSizeHelper.getInstance().adaptMetrics(super.getResources().getDisplayMetrics());
        }
        return super.getResources();
    }

    public boolean isDialogShowing() {
        FragmentDialog topDialog = getTopDialog();
        // A dialog found at the top counts as showing only while isAttached is true.
        return (topDialog != null && topDialog.isAttached());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to RouteServiceManager first, whatever its request code.
        RouteServiceManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
        // 10033 is the code onPermissionDialogConfirm passes to openSettings, so this branch
        // handles the return from system settings.
        if (requestCode == 10033) {
            if (Kits.NonEmpty.checkArray(pendingPermissions)) {
                if (PermissionUtil.hasPermissions(this, pendingPermissions)) {
                    // Granted in settings: the stored state is cleared without calling the
                    // callback again, which had already received false.
                    pendingPermissions = null;
                    permissionCallback = null;
                    permissionRequested = false;
                } else {
                    // request again
                    checkPermissions(permissionCallback, permissionRequested, pendingPermissions);
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // DisplayCutout and its safe insets exist only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decorView = getWindow().getDecorView();
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets != null) {
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    // The notch height is stored once per process in Kits.Dimens: the left inset
                    // in landscape, the top inset in portrait, and nothing if neither orientation
                    // matches.
                    if (!Kits.Dimens.isNotchHeightSet()) {
                        //只会获取一次
                        if (Kits.Orientation.isLandscape(this)) {
                            Kits.Dimens.setNotchHeight(displayCutout.getSafeInsetLeft());
                        } else if (Kits.Orientation.isPortrait(this)) {
                            Kits.Dimens.setNotchHeight(displayCutout.getSafeInsetTop());
                        }
                    }

                    // Shifts the first child of android.R.id.content, the view set by
                    // setContentView, by the cutout inset; its layout params are cast to
                    // FrameLayout.LayoutParams.
                    if (useCutoutPadding()) {
                        FrameLayout mContent = (FrameLayout) decorView.findViewById(android.R.id.content);
                        View rootView = mContent.getChildAt(0);
                        if (rootView != null) {
                            //改Margin
                            if (Kits.Orientation.isLandscape(this)) {
                                //横屏
                                FrameLayout.LayoutParams rootLp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                                rootLp.leftMargin = displayCutout.getSafeInsetLeft();
                            } else {
                                //竖屏
                                FrameLayout.LayoutParams rootLp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                                rootLp.topMargin = displayCutout.getSafeInsetTop();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onBackPressed() {
        Timber.tag(getClass().getSimpleName()).d("onBackPressed");
        FragmentDialog dialog = getTopDialog();
        // A top dialog absorbs the press only when it is outside-touchable; otherwise the press
        // goes on to the fragments or the activity.
        if (dialog != null && dialog.isOutsideTouchable()) {
            dialog.dismiss();
        } else {

            // A non-empty fragment back stack is popped by super before any exit logic runs.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                super.onBackPressed();
            } else {
                if (isDoubleBackToExit()) {

                    long currentTime = System.currentTimeMillis();
                    // For example, with lastBackPressTime 10000, a press at 11500 (1500 ms later)
                    // exits, while a press at 12500 (2500 ms later) shows the tip again and resets
                    // the time.
                    if (currentTime - lastBackPressTime >= 2000) {
                        lastBackPressTime = currentTime;
                        Kits.ToastUtil.show(getBackAgainToExitTip(), Toast.LENGTH_SHORT);
                    } else if (getBackCallback() != null) {
                        getBackCallback().call();
                    } else {
                        finishAffinity();
                        // finishAffinity closes this task's activities and System.exit(0) ends the
                        // process, so killProcess runs only if exit returns.
                        System.exit(0);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                } else if (shouldFinishOnBack()) {
                    finish();
                }
            }
        }
    }


    protected void setOnBackClickListener(View.OnClickListener clickListener) {
        this.backClickListener = clickListener;
    }

    /**
     * Does nothing when there is no toolbar or it lacks a middle_tv view.
     */
    protected void setMiddleText(String text) {
        if (toolbar != null) {
            TextView middleTV = toolbar.findViewById(R.id.middle_tv);
            if (middleTV != null) {
               middleTV.setText(text);
            }
        }
    }

    /**
     * 右侧文本
     */
    protected String getActionText() {
        return "";
    }

    /**
     * This and the two methods below are the same lazy lookup through ensurePresenter.
     */
    public P presenter() {
        return ensurePresenter();
    }

    public P getCurrentPresenter() {
        return ensurePresenter();
    }

    public P getAttachedPresenter() {
        return ensurePresenter();
    }

    @Override
    public P getPresenter() {
        // Returns whatever createPresenter builds; only onCreate and ensurePresenter store the
        // result in the presenter field.
        return createPresenter();
    }

    public P createPresenter() {
        return null;
    }

    /**
     * Unlike onCreate, this lazy path does not call attachView on a presenter it creates.
     */
    protected P ensurePresenter() {
        if (presenter == null) {
            presenter = getPresenter();
        }
        return presenter;
    }

    protected void replaceFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Skipped when the fragment is already added. The commit runs synchronously and is allowed
        // even after state was saved, in which case the change is not kept in the saved state.
        if (fragment != null && fragmentManager != null && !fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(containerViewId, fragment, tag);
            fragmentTransaction.commitNowAllowingStateLoss();
        }
    }

    private void setupToolbar() {
        if (toolbar == null) {
            return;
        }
        toolbar.setBackIcon(getBackIconRes());
        toolbar.setBackIconClickListener(view -> onToolbarBackClick(view));
        // A non-empty string title wins over the resource id.
        if (Kits.NonEmpty.check(getLeftTitle())) {
            toolbar.setLeftTitle(getLeftTitle());
        } else if (getLeftTitleRes() != 0) {
            toolbar.setLeftTitle(getLeftTitleRes());
        }
        if (Kits.NonEmpty.check(getMiddleTitle())) {
            toolbar.setMiddleTitle(getMiddleTitle());
        } else if (getMiddleTitleRes() != 0) {
            toolbar.setMiddleTitle(getMiddleTitleRes());
        }

        TextView actionTV = toolbar.findViewById(R.id.action_tv);
        if (actionTV != null) {
            String actionText = getActionText();
            actionTV.setText(actionText);
            // The action text view is hidden when the text is empty; clicks go to onActionClick.
            actionTV.setVisibility(Kits.NonEmpty.check(actionText) ? View.VISIBLE : View.GONE);
            actionTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onActionClick();
                }
            });
        }
    }

    private void onToolbarBackClick(View view) {
        if (backClickListener != null) {
            backClickListener.onClick(view);
        } else {
            // Hides the keyboard before finishing so the input method does not linger over the
            // previous screen.
            Kits.KeyBoard.hideSoftInput(this);
            finish();
        }
    }

    @Override
    public boolean needsEventBus() {
        return false;
    }

    public void requestPermissions(ACallbackP<Boolean> pCallback, String... permissions) {
        // Always passes true, so a denial stores the request and shows the settings dialog.
        checkPermissions(pCallback, true, permissions);
    }

    /**
     * 请求权限，授权结果再用PermissionUtil检查一次
     */
    @SuppressLint("CheckResult")
    public void checkPermissions(ACallbackP<Boolean> pCallback, boolean showPermissionDialog, String... permissions) {
        // RxPermissions emits true only when every listed permission was granted; the subscription
        // is wrapped by RxThreadUtil.autoDispose with this activity.
        RxThreadUtil.autoDispose(rxPermissions.request(permissions), this).subscribe(granted -> {
            if (granted) {
                //再次检查权限是否已授予
                if (PermissionUtil.hasPermissions(this, permissions)) {
                    pCallback.accept(true);
                    pendingPermissions = null;
                    permissionCallback = null;
                    permissionRequested = false;
                } else {
                    pCallback.accept(false);
                    if (showPermissionDialog) {
                        // Stores the request so onActivityResult can retry it after the user comes
                        // back from settings.
                        pendingPermissions = permissions;
                        permissionCallback = pCallback;
                        permissionRequested = showPermissionDialog;
                        showPermissionForbiddenDialog();
                    }
                }
            } else {
                pCallback.accept(false);
                if (showPermissionDialog) {
                    pendingPermissions = permissions;
                    permissionCallback = pCallback;
                    permissionRequested = showPermissionDialog;
                    showPermissionForbiddenDialog();
                }
            }
        });
    }

    /**
     * 权限被拒绝时弹出提示
     */
    private void showPermissionForbiddenDialog() {
        new ConfirmDialog(OXBaseActivity.this)
                .setMessage(Kits.Res.getString(R.string.permission_forbidden_tip))
                .addButton(Kits.Res.getString(R.string.confirm), dialog -> onPermissionDialogConfirm(dialog))
                .addButton(Kits.Res.getString(R.string.cancel), dialog -> onPermissionDialogCancel(dialog))
                .show();
    }


    private void onPermissionDialogConfirm(ConfirmDialog dialog) {
        // Request code 10033 routes the return from settings to the retry branch in
        // onActivityResult.
        PermissionUtil.openSettings(this, 10033);
        dialog.dismiss();
    }

    private void onPermissionDialogCancel(ConfirmDialog dialog) {
        // Cancel finishes this activity rather than only closing the dialog.
        OXBaseActivity.this.finish();
    }

}
