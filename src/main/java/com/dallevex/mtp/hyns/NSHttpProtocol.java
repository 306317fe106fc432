/*
 * Turns an API interface into a dynamic proxy whose non-Object method calls become protocol calls.
 * Subclasses supply the two protocol steps, getMethod and getFunction, and this class checks the
 * return type, adds the current transporter and wraps the result with the call adapter.
 */
package com.dallevex.mtp.hyns;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A protocol whose API methods are requests sent by a transporter: each call of a method becomes
 * an NSMethod (getMethod), then an NSFunction that encodes and decodes it (getFunction), run by an
 * NSCall and handed back in the form the method returns (NSCallAdapter).
 */
public abstract class NSHttpProtocol implements NSProtocol {

    /**
     * Volatile so a proxy call on any thread reads the transporter most recently set; each call
     * reads it once, when its function is built, so setTransporter affects only calls made
     * afterwards.
     */
    private volatile NSTransporter transporter;
    private final NSCallAdapter.Factory callAdapterFactory = new NSCallAdapter.DefaultFactory();

    public abstract <T> NSFunction<T> getFunction(NSMethod nsMethod, NSTransporter transporter);

    public abstract <T> NSMethod getMethod(Class<T> clazz, Object proxy, Method method, Object[] args);

    public void setTransporter(NSTransporter transporter) {
        this.transporter = transporter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getService(final Class<T> clazz) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // equals, hashCode and toString are answered here, so they never become requests.
                if (method.getDeclaringClass() == Object.class) {
                    return invokeObjectMethod(clazz, proxy, method, args);
                }
                // The adapter is looked up before getMethod and getFunction run, so a method with
                // an unsupported return type fails before any request is built.
                NSCallAdapter<Object, Object> adapter = (NSCallAdapter<Object, Object>) callAdapterFactory.getAdapter(method);
                if (adapter == null) {
                    throw new IllegalStateException("cannot return " + method.getGenericReturnType() + " from " + method);
                }
                NSMethod nsMethod = getMethod(clazz, proxy, method, args);
                NSFunction<Object> function = getFunction(nsMethod, transporter);
                return adapter.adapt(new NSCall<>(function));
            }
        });
    }

    private static Object invokeObjectMethod(Class<?> clazz, Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                // toString lands here, e.g. interface a.FooApi with identity hash 255 gives
                // a.FooApi@ff.
                return clazz.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
        }
    }
}
