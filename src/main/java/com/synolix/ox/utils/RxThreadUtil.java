package com.synolix.ox.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.synolix.ox.net.OXNet;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxThreadUtil {

    //线程切换的Transformer
    public static <T> OXNet.ThreadTransformer<T> threadTransformer() {
        return new OXNet.ThreadTransformer<>();
    }

    /**
     * 使用AutoDispose绑定生命周期，在ON_DESTROY时解除订阅；
     * owner为空时不绑定生命周期
     */
    public static <T> ObservableSubscribeProxy<T> autoDispose(Observable<T> observable, LifecycleOwner owner) {
        // Without an owner the subscription is bound to no lifecycle, and the caller must dispose
        // it.
        if (owner == null) {
            return new NullSafeSubscribeProxy<T>(observable);
        }
        // Disposal happens at ON_DESTROY whatever the lifecycle state at subscribe time.
        return observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
    }

    /**
     * Subscribes directly with no lifecycle binding. A null observable makes every subscribe do
     * nothing, and the Disposable-returning ones return null.
     */
    static class NullSafeSubscribeProxy<T> implements ObservableSubscribeProxy<T> {

        //可为空
        private final Observable<T> observable;

        NullSafeSubscribeProxy(Observable<T> observable) {
            this.observable = observable;
        }

        @Override
        public Disposable subscribe(Consumer<? super T> onNext) {
            if (observable != null) {
                return observable.subscribe(onNext);
            }
            return null;
        }

        @Override
        public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
            if (observable != null) {
                return observable.subscribe(onNext, onError);
            }
            return null;
        }

        @Override
        public void subscribe(Observer<? super T> observer) {
            if (observable != null) {
                observable.subscribe(observer);
            }
        }
    }
}
