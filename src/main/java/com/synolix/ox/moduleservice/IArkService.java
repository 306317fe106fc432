package com.synolix.ox.moduleservice;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dallevex.mtp.hyns.NSCall;
import com.synolix.ox.router.RouteServiceManager;

import io.reactivex.Observable;

/**
 * The ark module (/ark/service): sets up the ark library at init, and hands each API call to the
 * Hal service, whose request turns it into an Observable. The application sets up the network
 * layer that the Hal service sends through.
 */
public interface IArkService extends IProvider {

    /**
     * Nothing is sent until subscription; emits the response once, or the error.
     */
    default <T> Observable<T> wrap(NSCall<T> call) {
        return RouteServiceManager.netService().request(call);
    }
}
