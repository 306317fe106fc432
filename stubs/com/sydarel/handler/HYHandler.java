// Stand-in for the HY account SDK's handler (not served): a Handler that hands each message to the methods marked with its number.
package com.sydarel.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class HYHandler extends Handler {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageHandler {
        int message();
    }

    public HYHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Walks up from the runtime class; an override is called once, whichever level carries the mark.
        Set<String> seen = new HashSet<>();
        for (Class<?> c = getClass(); c != null && c != Handler.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                MessageHandler mark = m.getAnnotation(MessageHandler.class);
                if (mark == null || mark.message() != msg.what || m.getParameterTypes().length != 1
                        || !m.getParameterTypes()[0].isInstance(msg.obj) || !seen.add(m.getName())) {
                    continue;
                }
                try {
                    m.setAccessible(true);
                    m.invoke(this, msg.obj);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
    }
}
