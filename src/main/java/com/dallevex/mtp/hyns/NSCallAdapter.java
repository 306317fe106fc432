package com.dallevex.mtp.hyns;

import com.dallevex.mtp.hyns.rx.NSObservable;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import io.reactivex.Observable;

/**
 * Turns the call made for an API method into what the method returns.
 */
public interface NSCallAdapter<C, R> {

    R adapt(C call);

    /**
     * Gives the adapter for a method, or null when it cannot adapt that method's return type.
     */
    abstract class Factory {

        public abstract NSCallAdapter<?, ?> getAdapter(Method method);

        protected static Class<?> getRawType(Type type) {
            if (type instanceof Class) {
                return (Class<?>) type;
            } else if (type instanceof ParameterizedType) {
                return (Class<?>) ((ParameterizedType) type).getRawType();
            } else if (type instanceof GenericArrayType) {
                Type component = ((GenericArrayType) type).getGenericComponentType();
                return java.lang.reflect.Array.newInstance(getRawType(component), 0).getClass();
            } else if (type instanceof TypeVariable) {
                return Object.class;
            } else if (type instanceof WildcardType) {
                return getRawType(((WildcardType) type).getUpperBounds()[0]);
            }
            throw new IllegalArgumentException("unexpected type " + type);
        }
    }

    /**
     * The adapters of the return types the API interfaces declare: NSCall as it is, NSObservable
     * and Observable as an NSObservable that sends the call when subscribed.
     */
    class DefaultFactory extends Factory {

        @Override
        public NSCallAdapter<?, ?> getAdapter(Method method) {
            Class<?> raw = getRawType(method.getGenericReturnType());
            if (raw == NSCall.class) {
                return new NSCallAdapter<NSCall<?>, NSCall<?>>() {
                    @Override
                    public NSCall<?> adapt(NSCall<?> call) {
                        return call;
                    }
                };
            }
            if (raw == NSObservable.class || raw == Observable.class) {
                return new NSCallAdapter<NSCall<Object>, NSObservable<Object>>() {
                    @Override
                    public NSObservable<Object> adapt(NSCall<Object> call) {
                        return new NSObservable<>(call);
                    }
                };
            }
            return null;
        }
    }
}
