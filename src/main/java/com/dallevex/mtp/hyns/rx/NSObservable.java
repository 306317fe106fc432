/*
 * Each subscription hands the observer its CallDisposable before the call is enqueued, and every
 * callback checks the dispose flag, so nothing is emitted after disposal. A response with null
 * data becomes an NSException, and a cancelled call emits nothing. setNSSettings must be called
 * before subscribing to affect the call.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An API call as an Observable: each subscription sends the call once and emits its data, then
 * completes, or emits the NSException. Disposing cancels the call.
 */
public class NSObservable<T> extends Observable<T> {

    private final NSCall<T> call;
    /**
     * Null unless set; read at subscribe time, so a later change affects only later subscriptions.
     */
    private NSSettings settings;

    public NSObservable(NSCall<T> call) {
        this.call = call;
    }

    /**
     * The settings the call is sent with; returns this for chaining.
     */
    public NSObservable<T> setNSSettings(NSSettings settings) {
        this.settings = settings;
        return this;
    }

    @Override
    protected void subscribeActual(final Observer<? super T> observer) {
        // An observer that disposes inside onSubscribe stops the call from being sent at all.
        final CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        call.enqueue(new NSCallback<T>() {
            @Override
            public void onResponse(NSResponse<T> response) {
                if (disposable.isDisposed()) {
                    return;
                }
                T data = response.getData();
                // Null data is reported as an error, since an Observable may not emit null.
                if (data == null) {
                    observer.onError(new NSException("no data in the response of " + call));
                    return;
                }
                observer.onNext(data);
                observer.onComplete();
            }

            @Override
            public void onError(NSException ex) {
                if (!disposable.isDisposed()) {
                    observer.onError(ex);
                }
            }

            // Cancellation comes from dispose, after which the observer wants no events, so
            // nothing is emitted.
            @Override
            public void onCancelled() {
            }
        }, settings);
    }

    private static final class CallDisposable implements Disposable {
        private final NSCall<?> call;
        private volatile boolean disposed;

        CallDisposable(NSCall<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            // The flag is set before cancel, so a response racing the cancel is dropped by the
            // checks in the callback.
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
