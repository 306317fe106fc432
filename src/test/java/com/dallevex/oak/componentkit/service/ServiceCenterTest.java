package com.dallevex.oak.componentkit.service;

import com.dallevex.mtp.api.LogApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ServiceCenterTest {

    public interface IEcho {
        String echo(String text);
    }

    public static class Echo extends AbsXService implements IEcho {
        @Override
        public String echo(String text) {
            return text;
        }
    }

    @Test
    public void registeredServiceIsLoadedAndStartedOnce() {
        List<AbsBaseXService> started = new ArrayList<>();
        LogApi logger = (LogApi) Proxy.newProxyInstance(LogApi.class.getClassLoader(),
                new Class[]{LogApi.class}, (proxy, method, args) -> null);
        ServiceCenter.getInstance().init(logger, new IEnv() {
            @Override
            public void crashIfDebug(String format, Object... args) {
                throw new AssertionError(String.format(format, args));
            }

            @Override
            public void crashIfDebug(Throwable throwable, String format, Object... args) {
                throw new AssertionError(String.format(format, args), throwable);
            }
        }, new IAbsXServiceCallback() {
            @Override
            public void onServiceStart(AbsBaseXService service) {
                started.add(service);
            }

            @Override
            public void onServiceStop(AbsBaseXService service) {
            }
        });
        ServiceCenter.registerServices(new AbsServiceRegister() {
            @Override
            public Map<String, String> getPrimaryServices() {
                return Map.of(IEcho.class.getName(), Echo.class.getName());
            }

            @Override
            public Map<String, String> getFallbackServices() {
                return null;
            }
        });

        IEcho first = ServiceCenter.getService(IEcho.class);
        IEcho second = ServiceCenter.getService(IEcho.class);

        assertEquals("hi", first.echo("hi"));
        assertSame(first, second);
        assertEquals(List.of(first), started);
    }
}
