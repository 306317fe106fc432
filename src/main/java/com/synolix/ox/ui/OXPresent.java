/*
 * Presenter base that holds its view weakly and keeps a CompositeDisposable for Rx subscriptions,
 * both created in attachView. getView throws when no view is held, and isViewDetached reports the
 * same condition without throwing.
 */
package com.synolix.ox.ui;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

/**
 * @Description Presenter抽象实现
 */
public abstract class OXPresent<V extends IView> implements IPresent<V>, ICompositeDisposable {
    private WeakReference<V> viewRef;
    protected CompositeDisposable disposables;

    /**
     * Drops the view reference, after which getView throws and isViewDetached returns true. It
     * reads viewRef directly, so attachView must come first.
     */
    @Override
    public void start() {
        if (this.viewRef.get() != null) {
            viewRef.clear();
        }
        this.viewRef = null;
    }

    /**
     * Disposes every subscription added to the composite. The composite exists only after
     * attachView.
     */
    @Override
    public void destroy() {
        this.disposables.dispose();
    }

    @Override
    public void attachView(V view) {
        this.viewRef = new WeakReference<>(view);
        disposables = new CompositeDisposable();
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    /**
     * Throws IllegalStateException when never attached, after start, or once the view has been
     * collected.
     */
    public V getView() {
        if (this.viewRef == null || this.viewRef.get() == null) {
            throw new IllegalStateException("v can not be null");
        }
        return this.viewRef.get();
    }

    public boolean isViewDetached() {
        return this.viewRef == null || this.viewRef.get() == null;
    }
}
