/*
 * Base fragment that inflates getLayoutId in onCreateView, binds views and finds the toolbar, and
 * runs initView once per new view in onViewCreated. In onActivityCreated it creates and attaches
 * the presenter, registers on the event bus and calls initData, and onDestroy undoes these. Static
 * factories build subclasses by reflection and set their arguments. Permission requests use
 * RxPermissions built on the host activity stored in onAttach, and a denial can show a dialog that
 * opens system settings.
 */
package com.synolix.ox.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.synolix.ox.event.BusFactory;
import com.synolix.ox.utils.ACallbackP;
import com.synolix.ox.utils.Kits;
import com.synolix.ox.utils.permission.PermissionUtil;
import com.ox.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import timber.log.Timber;

public abstract class OXBaseFragment<P extends IPresent> extends OXVisibleFragment implements IView<P> {

    protected String TAG = "OXBaseFragment";
    protected static String extraKey = "EXTRA_OBJECT";

    private P presenter;

    private Unbinder unbinder;

    private boolean bound;
    private View rootView;
    private Activity hostActivity;

    protected OXToolbar toolbar;

    protected String saveStateKey = "SAVE_STATE_KEY";

    public static <F extends OXBaseFragment> F newInstance(@NonNull Class<F> fragmentClass) {
        return createFragment(fragmentClass);
    }

    public static <F extends OXBaseFragment> F newInstance(@NonNull Class<F> fragmentClass, @Nullable Bundle arguments) {
        return createFragmentWithArgs(fragmentClass, arguments);
    }

    public static <F extends OXBaseFragment> F createFragment(@NonNull Class<F> fragmentClass) {
        return createFragmentWithArgs(fragmentClass, null);
    }

    /**
     * newInstance needs a public no-argument constructor in fragmentClass; the given Bundle,
     * possibly null, becomes the arguments.
     */
    public static <F extends OXBaseFragment> F createFragmentWithArgs(@NonNull Class<F> fragmentClass, @Nullable Bundle arguments) {
        F fragment = null;
        try {
            fragment = fragmentClass.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing rootView makes onViewCreated treat the view as new, including when the fragment
        // comes back from the back stack with a fresh view.
        initState();
        View layout = null;
        if (getLayoutId() > 0) {
            // Inflated with a null parent, so layout_ attributes on the layout's root element are
            // ignored.
            layout = inflater.inflate(getLayoutId(), null);
            toolbar = layout.findViewById(R.id.toolbar);
            unbinder = ButterKnife.bind(this, layout);
            bound = true;
        }
        // Uses hostActivity from onAttach, which runs before onCreateView.
        rxPermissions = new RxPermissions(hostActivity);
        return layout;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        // initView and initAfterView run only when rootView was null, that is, once per view
        // created after initState.
        if (rootView == null) {
            rootView = view;
            initView(rootView);
            initAfterView();
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs right after initView, once per created view.
     */
    protected void initAfterView() {
    }

    protected View getRootView() {
        return rootView ;
    }

    protected void restoreInstanceState(Bundle savedInstanceState) {
        Timber.tag(getClass().getSimpleName()).d("restoreInstanceState:" + savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.tag(getClass().getSimpleName()).d("onSaveInstanceState:" + outState);

    }

    private void initState() {
        rootView = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creates and attaches the presenter once the host activity exists; later calls to
        // getCurrentPresenter return the same instance.
        obtainPresenter();
        if (needsEventBus()) {
            //绑定当前的事件接收类
            BusFactory.getBus().register(this);
        }
        initData(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter.start();
            this.presenter = null;
        }
        if (unbinder != null) {
            // The bound flag is reset before the views are unbound.
            bound = false;
            unbinder.unbind();
        }
        if (needsEventBus()) {
            BusFactory.getBus().unregister(this);
        }
        // Resets rootView, so a later view starts with a fresh initView.
        initState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity context.
        hostActivity = (Activity) context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    @Override
    public P getPresenter() {
        return createPresenter();
    }

    public P createPresenter() {
        return null;
    }

    public P getCurrentPresenter() {
        return obtainPresenter();
    }

    public P getAttachedPresenter() {
        return obtainPresenter();
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onFragmentCreate(savedInstanceState);
    }

    /**
     * Runs when the fragment is created, before its view.
     */
    public void onFragmentCreate(Bundle savedInstanceState) {
    }

    public P obtainPresenter() {
        if (presenter == null) {
            presenter = getPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
        }

        return presenter;
    }

    @Override
    public boolean needsEventBus() {
        return false;
    }



    /**
     * Null until onCreateView runs, so permission requests must come after the view is created.
     */
    protected RxPermissions rxPermissions;

    @SuppressLint("AutoDispose")
    protected void requestPermissions(@NonNull ACallbackP<Boolean> pCallback, boolean showPermissionDialog, String... permissions) {
        rxPermissions.request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        // The follow-up check covers only permissions[0]; for any other
                        // permissions the code relies on the RxPermissions result.
                        if (PermissionUtil.hasPermission(getActivity(), permissions[0])) {
                            pCallback.accept(true);
                        } else {
                            pCallback.accept(false);
                            if (showPermissionDialog) {
                                showPermissionForbiddenDialog();
                            }
                        }
                    } else {
                        pCallback.accept(false);
                        if (showPermissionDialog) {
                            showPermissionForbiddenDialog();
                        }
                    }
                });
    }

    protected void requestPermission(String permission, @NonNull ACallbackP<Boolean> pCallback) {
        // Requests one permission and shows the settings dialog if it is denied.
        requestPermissions(pCallback, true, permission);
    }

    public void showPermissionForbiddenDialog() {
        new ConfirmDialog(getContext())
                .setMessage(Kits.Res.getString(R.string.permission_forbidden_tip))
                .addButton(Kits.Res.getString(R.string.confirm), dialog -> onPermissionDialogConfirm(dialog))
                .addButton(Kits.Res.getString(R.string.cancel), dialog -> dialog.cancel())
                .show();
    }

    private void onPermissionDialogConfirm(ConfirmDialog dialog) {
        // When the fragment is detached, settings are not opened, but the dialog is still
        // dismissed.
        if (getActivity() != null) {
            PermissionUtil.openSettings(getActivity(), 10033);
        }
        dialog.dismiss();
    }
}
