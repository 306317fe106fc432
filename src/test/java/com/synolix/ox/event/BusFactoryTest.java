package com.synolix.ox.event;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BusFactoryTest {

    public static class Subscriber {
        final List<OXEvent> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onEvent(OXEvent event) {
            events.add(event);
        }
    }

    private final Subscriber subscriber = new Subscriber();

    @After
    public void tearDown() {
        if (BusFactory.getBus().isRegistered(subscriber)) {
            BusFactory.getBus().unregister(subscriber);
        }
    }

    @Test
    public void postedEventReachesRegisteredSubscriberUntilUnregistered() {
        BusFactory.getBus().register(subscriber);
        Object payload = new Object();

        BusFactory.getBus().post(OXEvent.obtain().set(7, payload));

        assertEquals(1, subscriber.events.size());
        assertEquals(7, subscriber.events.get(0).getType());
        assertSame(payload, subscriber.events.get(0).getData());

        BusFactory.getBus().unregister(subscriber);
        BusFactory.getBus().post(OXEvent.create().with(8, null));
        assertEquals(1, subscriber.events.size());
    }
}
