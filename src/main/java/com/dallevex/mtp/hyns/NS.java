package com.dallevex.mtp.hyns;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry of the network service: {@link #get(Class)} gives the implementation of an interface
 * annotated with {@link NSApi}, made by the protocol the annotation names. A protocol is the
 * instance given to {@link #initProtocol}, or else one made from its no-argument constructor on
 * first use.
 */
public final class NS {

    private static final ConcurrentHashMap<Class<?>, NSProtocol> sProtocols = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Class<?>, Object> sServices = new ConcurrentHashMap<>();

    private NS() {
    }

    /**
     * Registers the protocol instance used for every API that names protocolClass. Services made
     * by an earlier instance are dropped, so later get calls use the new one.
     */
    public static <P extends NSProtocol> void initProtocol(Class<P> protocolClass, P protocol) {
        sProtocols.put(protocolClass, protocol);
        sServices.clear();
    }

    @SuppressWarnings("unchecked")
    public static <P extends NSProtocol> P getProtocolImpl(Class<P> protocolClass) {
        NSProtocol protocol = sProtocols.get(protocolClass);
        if (protocol == null) {
            try {
                protocol = protocolClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create protocol " + protocolClass.getName(), e);
            }
            NSProtocol old = sProtocols.putIfAbsent(protocolClass, protocol);
            if (old != null) {
                protocol = old;
            }
        }
        return (P) protocol;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> clazz) {
        Object service = sServices.get(clazz);
        if (service != null) {
            return (T) service;
        }
        NSApi api = clazz.getAnnotation(NSApi.class);
        if (api == null) {
            throw new IllegalArgumentException(clazz.getName() + " is not annotated with @NSApi");
        }
        NSProtocol protocol = getProtocolImpl(api.value());
        if (!protocol.accept(clazz)) {
            throw new IllegalArgumentException(api.value().getName() + " does not accept " + clazz.getName());
        }
        service = protocol.getService(clazz);
        Object old = sServices.putIfAbsent(clazz, service);
        return (T) (old != null ? old : service);
    }
}
