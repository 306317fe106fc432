/*
 * Consumes a list of JCE response structs from an RxJava stream and judges success for the list as
 * a whole. onSubscribe passes each subscription to the optional composite holder so that they can
 * be disposed together. onNext wraps each element in ArkResult and stops at the first element
 * whose code is not OK. It passes that code to ArkUtil.handleErrorCode and then to handleError,
 * which logs the error and calls onFailure. A null list, or any exception in onNext, including one
 * thrown by onSuccess, goes to onError, which maps the throwable to a code and a fixed localized
 * message.
 */
package com.duowan.base;

import com.duowan.taf.jce.JceStruct;
import com.synolix.ark.util.ArkUtil;
import com.synolix.ox.exception.ExceptionHandler;
import com.synolix.ox.ui.ICompositeDisposable;
import com.synolix.ox.utils.Kits;
import com.dallevex.ark.R;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

/**
 * <p>
 * 这里会将 JceStruct(s) 簇进行处理
 *
 * </p>
 */
public abstract class ArkListObserver<T extends List<JceStruct>> implements Observer<T> {

    protected ICompositeDisposable compositeDisposable;

    public ArkListObserver(){}

    public ArkListObserver(ICompositeDisposable disposable) {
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
                boolean isOk = true;
                // An empty list skips this loop and leaves isOk true, so onSuccess still receives
                // the empty list.
                for (JceStruct jStruct : response) {
                    final ArkResult result = ArkResult.create(jStruct);
                    if (!result.isOk()) {
                        ArkUtil.handleErrorCode(result.getCode());
                        handleError(result.getCode(), result.getMessage());
                        isOk = false;
                        break;
                    }
                }
                if(isOk){
                    onSuccess(response);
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
    public void onError(Throwable t) {
        Timber.e(t.toString());
        handleError(ExceptionHandler.handleException(t).getCode(), Kits.Res.getString(R.string.ox_error));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(@NonNull T t);

}
