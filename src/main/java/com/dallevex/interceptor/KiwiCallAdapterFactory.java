/*
 * Supplies an adapter only for service methods whose raw return type is void, and that adapter
 * hands back the NSCall it receives unchanged.
 */
package com.dallevex.interceptor;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallAdapter;

import java.lang.reflect.Method;

/**
 *  Call类型的默认适配工厂
 */
public class KiwiCallAdapterFactory extends NSCallAdapter.Factory {

    @Override
    public NSCallAdapter getAdapter(Method method) {
        if (void.class.isAssignableFrom(getRawType(method.getGenericReturnType()))) {
            return new NSCallAdapter<NSCall, NSCall>() {
                @Override
                public NSCall adapt(NSCall call) {
                    return call;
                }
            };
        }
        // Any return type other than void gets null from this factory.
        return null;
    }
}
