/*
 * Turns calls on a proxied API interface into WUP requests and their answers into typed responses.
 * accept picks the interfaces this protocol serves, and getFunction builds one WupFunction per
 * call. That function fixes its packet and response key and class when it is constructed. It then
 * gives the URL through the URL getter, stamps a fresh request id on each encode, and in decode
 * checks the result code before it reads the data. The request-id counter is static, so every
 * instance and every function draw from one sequence.
 */
package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSHttpProtocol;
import com.dallevex.mtp.hyns.NSMethod;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSTransporter;
import com.dallevex.mtp.hyns.api.UnipacketApi;
import com.duowan.jce.wup.UniPacket;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Calls over WUP: a method of an interface annotated with {@link WupServant} is sent as a
 * UniPacket to that servant, with the function named by {@link WupFunc} (else the method's name)
 * and each argument put under its {@link WupReq} key (else "tReq"). The answer's result code is
 * read from the key "" (not 0: the call fails with a {@link WupError}), and its data from the key
 * and class {@link WupRsp} declares (else "tRsp" and the return type's type argument).
 * UnipacketApi sends a packet made by its caller and answers with the packet received.
 */
public class WupProtocol extends NSHttpProtocol {

    public static final String DEFAULT_REQ_KEY = "tReq";
    public static final String DEFAULT_RSP_KEY = "tRsp";

    /**
     * Each encode takes the next value, starting at 1; after Integer.MAX_VALUE, incrementAndGet
     * wraps to negative ids.
     */
    private static final AtomicInteger sRequestId = new AtomicInteger(0);

    /**
     * Volatile so that a getter set on one thread is seen by calls made on another. Each
     * WupFunction copies the value when it is built, so a later setUrlGetter does not reach
     * functions that already exist.
     */
    private volatile UrlGetter urlGetter;

    /**
     * Gives the address a servant's function is sent to.
     */
    public interface UrlGetter {
        String getUrl(String servantName, String funcName);
    }

    public void setUrlGetter(UrlGetter urlGetter) {
        this.urlGetter = urlGetter;
    }

    @Override
    public boolean accept(Class<?> clazz) {
        // UnipacketApi passes without WupServant because a call passing a lone UniPacket takes the
        // constructor's first branch, which never reads the servant annotation.
        return clazz.isInterface() && (clazz.isAnnotationPresent(WupServant.class) || clazz == UnipacketApi.class);
    }

    @Override
    public <T> NSMethod getMethod(Class<T> clazz, Object proxy, Method method, Object[] args) {
        return new NSMethod(clazz, method, args);
    }

    @Override
    public <T> NSFunction<T> getFunction(NSMethod nsMethod, NSTransporter transporter) {
        return new WupFunction<>(nsMethod, transporter, urlGetter);
    }

    private static final class WupFunction<T> extends NSFunction<T> {
        private final UrlGetter urlGetter;
        private final UniPacket packet;
        private final String rspKey;
        private final Class<?> rspClass;

        WupFunction(NSMethod nsMethod, NSTransporter transporter, UrlGetter urlGetter) {
            super(nsMethod, transporter);
            this.urlGetter = urlGetter;
            Method m = nsMethod.getMethod();
            Object[] args = nsMethod.getArgs();
            // A lone UniPacket argument is sent as given, keeping its own servant, function and
            // keys; encode still writes a new request id into that caller-owned packet.
            if (args.length == 1 && args[0] instanceof UniPacket) {
                packet = (UniPacket) args[0];
            } else {
                WupServant servant = nsMethod.getApiClass().getAnnotation(WupServant.class);
                WupFunc func = m.getAnnotation(WupFunc.class);
                packet = new UniPacket();
                packet.useVersion3();
                packet.setServantName(servant.value());
                packet.setFuncName(func != null ? func.value() : m.getName());
                Annotation[][] paramAnnotations = m.getParameterAnnotations();
                // paramAnnotations[i] belongs to args[i] because both come from the same method.
                // Null arguments are skipped, so their key is absent from the packet.
                for (int i = 0; i < args.length; i++) {
                    if (args[i] != null) {
                        packet.put(reqKey(paramAnnotations[i]), args[i]);
                    }
                }
            }
            WupRsp rsp = m.getAnnotation(WupRsp.class);
            // WupRsp counts only when both arrays are non-empty, and only their first entries are
            // read: classes {A, B} with keys {"x"} reads "x" into A.
            if (rsp != null && rsp.classes().length > 0 && rsp.keys().length > 0) {
                rspKey = rsp.keys()[0];
                rspClass = rsp.classes()[0];
            } else {
                rspKey = DEFAULT_RSP_KEY;
                // NSCall<PushTokenRsp> gives PushTokenRsp, and NSCall<List<X>> gives the raw List.
                // A non-generic return type gives Void, for which decode returns null data.
                rspClass = typeArgument(m.getGenericReturnType());
            }
        }

        /**
         * The first WupReq on a parameter wins. Unannotated parameters all share DEFAULT_REQ_KEY.
         */
        private static String reqKey(Annotation[] annotations) {
            for (Annotation a : annotations) {
                if (a instanceof WupReq) {
                    return ((WupReq) a).value();
                }
            }
            return DEFAULT_REQ_KEY;
        }

        private static Class<?> typeArgument(Type returnType) {
            if (returnType instanceof ParameterizedType) {
                // Only the first type argument is looked at; a wildcard or type variable falls
                // through to Void.
                Type arg = ((ParameterizedType) returnType).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                } else if (arg instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
            return Void.class;
        }

        @Override
        public String getUrl() {
            UrlGetter getter = urlGetter;
            // Null when no getter was set. The names come from the packet, so a caller-built
            // packet is routed by its own servant and function.
            return getter != null ? getter.getUrl(packet.getServantName(), packet.getFuncName()) : null;
        }

        @Override
        public byte[] encode() throws NSException {
            // A new id is set on every encode, so encoding the same function twice sends two
            // different ids.
            packet.setRequestId(sRequestId.incrementAndGet());
            try {
                return packet.encode();
            } catch (RuntimeException e) {
                throw new NSException("cannot encode " + this, e);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public NSResponse<T> decode(NSTransporter.Result result) throws NSException {
            UniPacket answer = new UniPacket();
            int code;
            try {
                // Any runtime failure while decoding the body or reading the code becomes an
                // NSException. An answer with no code key reads as 0 and so counts as success.
                answer.decode(result.body);
                code = WupUtil.getCode(answer, WupUtil.CODE_KEY);
            } catch (RuntimeException e) {
                throw new NSException("cannot decode the answer of " + this, e);
            }
            // The NSException carries a WupError holding the code as its cause.
            if (code != 0) {
                throw new NSException("server error " + code + " in " + this, new WupError(code, "wup code " + code + " from " + this));
            }
            Object data;
            // For UniPacket the whole decoded answer is the data. For any other class, a new
            // instance made with its no-arg constructor is the template to read into. A class
            // without such a constructor fails with "cannot create", and a missing key fails
            // through getObject's ParseException.
            if (rspClass == UniPacket.class) {
                data = answer;
            } else if (rspClass == Void.class) {
                data = null;
            } else {
                try {
                    data = WupUtil.getObject(answer, rspKey, rspClass.getDeclaredConstructor().newInstance());
                } catch (ParseException e) {
                    throw new NSException("cannot read " + rspKey + " of " + this, e);
                } catch (ReflectiveOperationException e) {
                    throw new NSException("cannot create " + rspClass.getName(), e);
                }
            }
            // The cast is unchecked, so a T that differs from rspClass shows up only where the
            // caller uses the data. The code passed on is always 0, because any other code has
            // already thrown.
            return new NSResponse<>((T) data, result.body, code, result.headers);
        }

        @Override
        public String toString() {
            // Used as the call's name in every error message above.
            return packet.getServantName() + "." + packet.getFuncName();
        }
    }
}
