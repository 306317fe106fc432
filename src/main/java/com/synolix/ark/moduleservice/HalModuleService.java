/*
 * Provides the network-service entry point: calls are enqueued with shared 30-second settings, and
 * their results are posted to the main thread as success or error callbacks. request wraps that
 * path in an RxJava Observable that emits one item and completes, or errors. Calls may be bound to
 * a LifecycleOwner; callsByOwner tracks them per owner, and the service observes that owner's
 * lifecycle so that on ON_DESTROY every still-tracked call is cancelled and the owner dropped.
 * init must run before the other methods, since it creates the map and the settings.
 */
package com.synolix.ark.moduleservice;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synolix.ox.OXBaseApplication;
import com.synolix.ox.moduleservice.IHalService;
import com.synolix.ox.utils.ACallbackP;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

@Route(path = "/hal/service")
public class HalModuleService implements IHalService, LifecycleObserver {
    private Context context;
    private NSSettings settings;
    /**
     * Per-owner lists of calls still pending; addCall adds entries, and they leave on completion,
     * error, cancellation or owner destruction.
     */
    private ConcurrentHashMap<LifecycleOwner, CopyOnWriteArrayList<NSCall>> callsByOwner;


    @Override
    public void reportStat(long statId, String statDesc) {
    }

    @Override
    public void reportEvent(long eventId, String eventDesc) {
    }

    @Override
    public void clearSession() {
    }

    @Override
    public String getGuid() {
        return Warehouse.INSTANCE.getGuid();
    }

    @Override
    public void init(Context context) {
        this.context = context;
        callsByOwner = new ConcurrentHashMap<>();
        // The 30000 ms timeout applies to every call enqueued here, because this one settings
        // object is passed to each call.enqueue.
        settings = new NSSettings.Builder().timeOut(30000).build();
    }

    @Override
    public <T> Observable<T> request(NSCall<T> call) {

        // Observable.create defers the work until subscription, so each subscription calls
        // enqueueToEmitter again on the same call object.
        return Observable.create(e -> enqueueToEmitter(call, e));
    }

    /**
     * Success emits the data and then completes; an error is logged and passed to onError. Both
     * run on the main thread because enqueue posts them there.
     */
    private void enqueueToEmitter(NSCall callback, ObservableEmitter e) throws Exception {
        this.enqueue(callback, new ACallbackP(){

            @Override
            public void accept(Object obj) {
                e.onNext(obj);
                e.onComplete();
            }
        }, new ACallbackP<NSException>() {
            @Override
            public void accept(NSException ex) {
                Timber.tag("HalModuleService").e("ns exception %s", ex);
                e.onError(ex);
            }
        });
    }


    /**
     * With a null owner nothing is tracked, so no lifecycle event will cancel this call.
     */
    public <T> NSCall<T> enqueue(NSCall<T> call, ACallbackP<T> success, ACallbackP<NSException> error) {
        return enqueueWithOwner(call, success, error, null);
    }

    /*
    * Calls bound to an owner are cancelled when the owner's lifecycle is destroyed.
    * */
    public <T> NSCall<T> enqueueWithOwner(NSCall<T> call, ACallbackP<T> success, ACallbackP<NSException> error, LifecycleOwner lifecycleOwner) {
        // Registering before call.enqueue means a call that finishes at once still finds itself in
        // the list to remove.
        if (lifecycleOwner != null) {
            addCall(call, lifecycleOwner);
        }
        call.enqueue(new NSCallback<T>() {
            @Override
            public void onCancelled() {
                // Every terminal callback removes the call from its owner's list, so the list only
                // holds calls still pending.
                if (lifecycleOwner != null) {
                    removeCall(call, lifecycleOwner);
                }
            }

            @Override
            public void onResponse(NSResponse<T> response) {
                if (lifecycleOwner != null) {
                    removeCall(call, lifecycleOwner);
                }
                // The lambda reads response.getData() when it runs on the main thread, not at the
                // moment onResponse is called.
                OXBaseApplication.getMainHandler().post(() -> success.accept(response.getData()));
            }

            @Override
            public void onError(NSException ex) {
                if (lifecycleOwner != null) {
                    removeCall(call, lifecycleOwner);
                }
                OXBaseApplication.getMainHandler().post(() -> error.accept(ex));
            }
        }, settings);
        // Returns the same call so the caller can cancel it directly.
        return call;
    }


    /**
     * Creates the owner's list on first use, then observes the owner. Adding an observer that is
     * already present does nothing in AndroidX, so several calls per owner still yield one
     * ON_DESTROY delivery.
     */
    private void addCall(NSCall call, LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        if (callsByOwner.containsKey(owner)) {
            CopyOnWriteArrayList<NSCall> calls = callsByOwner.get(owner);
            calls.add(call);
        } else {
            CopyOnWriteArrayList<NSCall> calls = new CopyOnWriteArrayList<>();
            calls.add(call);
            callsByOwner.put(owner, calls);
        }
        owner.getLifecycle().addObserver(this);
        Timber.tag("HalModuleService").d("======>new call owner = %s  ,call = %s", owner, call);
    }

    /**
     * The lifecycle library invokes this through the annotation for any observed owner; the owner
     * argument selects which list to cancel.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        Timber.tag("HalModuleService").d("======>onDestroy :" + owner);
        cancelOwnerCalls(owner);
    }

    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so removals made by onCancelled during
     * cancel do not disturb the loop. Afterwards the entry and the observer are dropped, so a
     * later call bound to the same owner starts a fresh list.
     */
    private void cancelOwnerCalls(LifecycleOwner owner) {
        if (owner != null && callsByOwner.containsKey(owner)) {
            for (NSCall call : callsByOwner.get(owner)) {
                call.cancel();
                Timber.tag("HalModuleService").d("======>cancel call , call = %s ", call);
            }
            callsByOwner.remove(owner);
            owner.getLifecycle().removeObserver(this);
            Timber.tag("HalModuleService").d("======>removeHistory , owner = %s ", owner);
        }
    }

    /**
     * Removes the first element equal to call and stops. Does nothing if the owner has no list, as
     * after cancelOwnerCalls removed it.
     */
    private void removeCall(NSCall call, LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        if (callsByOwner.containsKey(owner)) {
            CopyOnWriteArrayList<NSCall> calls = callsByOwner.get(owner);
            for (NSCall candidate : calls) {
                if (candidate.equals(call)) {
                    calls.remove(candidate);
                    Timber.tag("HalModuleService").d("======>remove call , call = %s ", call);
                    return;
                }
            }
        }
    }

}
