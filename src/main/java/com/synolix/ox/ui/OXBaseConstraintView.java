/*
 * Base ConstraintLayout view that, in its constructor, inflates its own layout into itself, binds
 * views, creates and attaches an optional presenter, and then calls initView and initData(null).
 * It holds a T set by setData, finds its host activity through lifecycleOwner or its context, and
 * is on the event bus only while attached to a window.
 */
package com.synolix.ox.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import butterknife.ButterKnife;

import com.synolix.ox.event.BusFactory;
import com.synolix.ox.event.OXEvent;
import com.synolix.ox.utils.Kits;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class OXBaseConstraintView<T, P extends OXPresent> extends ConstraintLayout implements IView {

    /**
     * Static, so all instances share it; every constructor replaces it with a new main-looper
     * handler.
     */
    protected static Handler mainHandler;
    protected T data;
    protected P presenter;
    protected LifecycleOwner lifecycleOwner;

    public OXBaseConstraintView(@NonNull Context context) {
        this(context, null);
    }

    public OXBaseConstraintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Subclass hooks run inside this constructor, before subclass field initializers, so
     * getLayoutId, newPresenter, initView and initData must not depend on subclass fields.
     */
    public OXBaseConstraintView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflateView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this, inflateView);
        mainHandler = new Handler(Looper.getMainLooper());
        presenter = newPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(inflateView);
        initData(null);
    }
    @Override
    public abstract int getLayoutId();

    @Nullable
    public P newPresenter() {
        return null;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Tries lifecycleOwner first when it is an OXBaseActivity or OXBaseFragment, and converts the
     * view's context only when that yields nothing.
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
            activity = Kits.ContextToActivity.convert(getContext());
        }
        return activity;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @Override
    public void initView(View view) {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(OXEvent event) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attach and detach, so a detached view gets no events;
        // needsEventBus must return the same value both times.
        if (needsEventBus()) {
            BusFactory.getBus().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (needsEventBus()) {
            BusFactory.getBus().unregister(this);
        }
    }
}
