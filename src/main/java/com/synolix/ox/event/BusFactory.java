package com.synolix.ox.event;

import de.greenrobot.event.EventBus;

/**
 * The one event bus of the app: every register, unregister and post goes through getBus(), onto
 * EventBus.getDefault(). A subscriber registers once: a fragment registers each time its view is
 * created (a pager re-attaches it) and unregisters when it is destroyed.
 */
public class BusFactory {

    private static final Bus BUS = new Bus();

    public static Bus getBus() {
        return BUS;
    }

    public static class Bus {

        public void register(Object subscriber) {
            if (!isRegistered(subscriber)) {
                EventBus.getDefault().register(subscriber);
            }
        }

        public void unregister(Object subscriber) {
            EventBus.getDefault().unregister(subscriber);
        }

        public boolean isRegistered(Object subscriber) {
            return EventBus.getDefault().isRegistered(subscriber);
        }

        public void post(Object event) {
            EventBus.getDefault().post(event);
        }
    }
}
