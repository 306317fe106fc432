/*
 * Consumes a single JCE response struct from an RxJava stream and splits the outcome into
 * onSuccess or onFailure. onNext wraps the response in ArkResult. An OK code goes to onSuccess.
 * Any other code goes first to ArkUtil.handleErrorCode and then to handleError, which logs it and
 * calls onFailure. A null response, or any exception thrown inside onNext, including one from
 * onSuccess, is routed to onError. The subscription is added to the composite holder only when one
 * was given and its container is non-null.
 */
package com.duowan.base;

import com.duowan.taf.jce.JceStruct;
import com.synolix.ark.util.ArkUtil;
import com.synolix.ox.ui.ICompositeDisposable;
import com.synolix.ox.utils.Kits;
import com.dallevex.ark.R;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * <p>
 * 这里会将 JceStruct 进行处理
 *
 * </p>
 */
public abstract class ArkObserver<T extends JceStruct> implements Observer<T> {

    private ICompositeDisposable compositeDisposable;


    public ArkObserver(){}

    public ArkObserver(ICompositeDisposable disposable) {
        this.compositeDisposable = disposable;
    }

    public void handleError(int code, String msg) {
        Timber.e("onError , code = " + code + " msg = " + msg);
        onFailure(code, msg);
    }

    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSubscribe(@NonNull final Disposable d) {
        if (compositeDisposable != null && compositeDisposable.getCompositeDisposable() != null) {
            compositeDisposable.getCompositeDisposable().add(d);
        }
    }

    @Override
    public void onNext(@NonNull T response) {
        try {
            if (response != null) {
                final ArkResult result = ArkResult.create(response);
                if (result.isOk()) {
                    onSuccess(response);
                } else {
                    ArkUtil.handleErrorCode(result.getCode());
                    handleError(result.getCode(), result.getMessage());
                }
            } else {
                onError(new IllegalArgumentException("response is null"));
            }
        } catch (Exception e) { // 异常处理避免闪退
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public final void onError(Throwable t) {
        t.printStackTrace();
        Timber.e(t.toString());
        handleError(Integer.MIN_VALUE, Kits.Res.getString(R.string.ox_error));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(@NonNull T response);

}
