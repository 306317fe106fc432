/*
 * Base RelativeLayout for presenter-backed custom views. The constructor inflates the subclass
 * layout into the view, binds ButterKnife fields, attaches an optional presenter, and then runs
 * the initView and initData hooks. While the view is attached to a window it sits on the shared
 * event bus, if needsEventBus allows it. getActivity finds the host activity from the lifecycle
 * owner and falls back to the view's Context.
 */
package com.synolix.ox.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import butterknife.ButterKnife;

import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.utils.Kits;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class OXBaseRelativeView<T, P extends OXPresent> extends RelativeLayout
        implements IView {
    /**
     * Static, so all instances share one Handler. Each constructor call replaces it with a new
     * Handler on the main looper.
     */
    protected static Handler handler;
    protected P presenter;
    protected LifecycleOwner lifecycleOwner;

    /**
     * An OXBaseActivity owner is the activity itself, and an OXBaseFragment owner gives its
     * activity. A null owner, any other owner type, or a fragment with no activity falls through
     * to the Kits lookup on the Context.
     */
    protected FragmentActivity getActivity() {
        FragmentActivity activity = null;
        if (lifecycleOwner != null) {
            if (lifecycleOwner instanceof OXBaseActivity) {
                activity = (OXBaseActivity) lifecycleOwner;
            } else if (lifecycleOwner instanceof OXBaseFragment) {
                activity = ((OXBaseFragment) lifecycleOwner).getActivity();
            }
        }
        if (activity == null) {
            activity = Kits.ContextToActivity.toActivity(getContext());
        }
        return activity;
    }


    public OXBaseRelativeView(@NonNull Context context) {
        this(context, null);
    }

    public OXBaseRelativeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end up here. These hooks run before any subclass field
     * initializer, so getLayoutId, createPresenter, initView and initData must not depend on
     * subclass fields. Binding follows inflation because ButterKnife needs the inflated children.
     * The presenter is attached before initView so that hook can already use it.
     */
    public OXBaseRelativeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this, rootView);
        handler = new Handler(Looper.getMainLooper());
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(rootView);
        // A view has no saved-instance Bundle, so null is passed.
        initData(null);
    }

    @Override
    public abstract int getLayoutId();

    @Override
    public void initView(View rootView) {

    }

    @Override
    public boolean needsEventBus() {
        return IView.super.needsEventBus();
    }

    @Override
    public IPresent getPresenter() {
        return IView.super.getPresenter();
    }

    /**
     * The null default means no presenter is attached. A subclass returns one to get attachView
     * called with this view.
     */
    @Nullable
    public P createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        IView.super.initData(savedInstanceState);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // needsEventBus is asked again on detach. It must answer the same way both times so each
        // register is paired with an unregister.
        if (needsEventBus()) {
            BusFactory.getBus().register(this);
        }
    }

    /**
     * A no-op handler that runs on the main thread. Subclasses override it to react to OXEvent
     * posts received while attached.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (needsEventBus()) {
            BusFactory.getBus().unregister(this);
        }
    }
}
