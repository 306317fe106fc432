/*
 * Applies OXNet.ThreadTransformer to RxJava Observables and ties their subscriptions to an Android
 * lifecycle through AutoDispose. Many public names are aliases: the transformer getters each
 * return a new ThreadTransformer, and the bind variants all go to bindLifecycle. bindLifecycle
 * accepts any object and uses it as a lifecycle owner only when it is one. autoDispose then either
 * wraps the stream so it is disposed at ON_DESTROY, or, when there is no owner, returns
 * NullSafeSubscribeProxy, which subscribes directly and accepts a null Observable.
 */
package com.synolix.ox.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.synolix.ox.net.OXNet;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.TestObserver;

public class RxThreadUtil {

    //线程切换的Transformer
    public static <T> OXNet.ThreadTransformer<T> threadTransformer() {
        // A new transformer is created on each call, so two chains never share one instance.
        return new OXNet.ThreadTransformer<>();
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return threadTransformer();
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return threadTransformer();
    }

    /**
     * Runs upstream on io, delivers on the main thread, and is disposed with owner's ON_DESTROY.
     */
    public static <T> ObservableSubscribeProxy<T> schedule(Observable<T> observable, Object owner) {
        // compose runs before binding, so the returned proxy wraps the stream that already
        // switches threads.
        return bindLifecycle(observable.compose(threadTransformer()), owner);
    }

    public static <T> ObservableSubscribeProxy<T> applySchedulers(Observable<T> observable, Object owner) {
        return schedule(observable, owner);
    }

    /**
     * As autoDispose, for an owner given as any object: one that is no LifecycleOwner (or null)
     * binds nothing.
     */
    public static <T> ObservableSubscribeProxy<T> bindLifecycle(Observable<T> observable, Object owner) {
        // An androidx ComponentActivity or Fragment implements LifecycleOwner and is bound. A
        // plain Context or null gives an unbound subscription that lasts until the stream ends or
        // is disposed by hand.
        return autoDispose(observable, owner instanceof LifecycleOwner ? (LifecycleOwner) owner : null);
    }

    public static <T> ObservableSubscribeProxy<T> bindToLifecycle(Observable<T> observable, Object owner) {
        return bindLifecycle(observable, owner);
    }

    public static <T> ObservableSubscribeProxy<T> bind(Observable<T> observable, Object owner) {
        return bindLifecycle(observable, owner);
    }

    public static <T> ObservableSubscribeProxy<T> bindToContext(Observable<T> observable, Object context) {
        return bindLifecycle(observable, context);
    }

    public static <T> ObservableSubscribeProxy<T> bindToActivity(Observable<T> observable, Object activity) {
        return bindLifecycle(observable, activity);
    }

    /**
     * 使用AutoDispose绑定生命周期，在ON_DESTROY时解除订阅；
     * owner为空时不绑定生命周期
     */
    public static <T> ObservableSubscribeProxy<T> autoDispose(Observable<T> observable, LifecycleOwner owner) {
        // Without an owner nothing disposes the subscription automatically. Callers must keep the
        // returned Disposable to stop it, and that Disposable is null when the observable is null.
        if (owner == null) {
            return new NullSafeSubscribeProxy<T>(observable);
        }
        return observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
    }

    /**
     * Every subscribe form forwards to the wrapped observable. When it is null, the forms that
     * return a Disposable give null, subscribe(Observer) does nothing, and subscribeWith returns
     * the observer unchanged.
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

        @Override
        public Disposable subscribe() {
            return observable != null ? observable.subscribe() : null;
        }

        @Override
        public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
            return observable != null ? observable.subscribe(onNext, onError, onComplete) : null;
        }

        @Override
        public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                                    Consumer<? super Disposable> onSubscribe) {
            return observable != null ? observable.subscribe(onNext, onError, onComplete, onSubscribe) : null;
        }

        @Override
        public <E extends Observer<? super T>> E subscribeWith(E observer) {
            return observable != null ? observable.subscribeWith(observer) : observer;
        }

        @Override
        public TestObserver<T> test() {
            return test(false);
        }

        @Override
        public TestObserver<T> test(boolean dispose) {
            // With dispose true the TestObserver is disposed before subscribing, so a non-null
            // upstream is cancelled as soon as it calls onSubscribe. With a null observable the
            // TestObserver never receives onSubscribe at all.
            TestObserver<T> observer = new TestObserver<>();
            if (dispose) {
                observer.dispose();
            }
            subscribe(observer);
            return observer;
        }
    }
}
