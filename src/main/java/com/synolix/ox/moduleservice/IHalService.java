/*
 * Declares an ARouter provider for event and statistics reporting, a guid, session clearing and
 * binding, and NSCall requests returned as RxJava Observables. DefaultService is a no-op fallback.
 * Its reporting and session methods do nothing, bindSession keeps the empty default, and getGuid
 * and request return null, so callers of it must handle null.
 */
package com.synolix.ox.moduleservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dallevex.mtp.hyns.NSCall;

import io.reactivex.Observable;

public interface IHalService extends IProvider {
    void reportEvent(long evnetId, String content);

    void reportStat(long staticId, String content);

    String getGuid();

    void clearSession();

    /**
     * Binds the signalling session to the signed-in user; the no-op service keeps none.
     */
    default void bindSession(long udbId, String token) {
    }

    <T> Observable<T> request(NSCall<T> nsCall);

    class DefaultService implements IHalService {

        @Override
        public void init(Context context) {

        }

        @Override
        public void reportEvent(long evnetId, String content) {

        }

        @Override
        public void reportStat(long staticId, String content) {

        }

        @Override
        public String getGuid() {
            return null;
        }

        @Override
        public void clearSession() {

        }

        @Override
        public <T> Observable<T> request(NSCall<T> nsCall) {
            return null;
        }
    }
}
