package com.synolix.ox.event;

import de.greenrobot.event.EventBus;

/**
 * The one event bus of the app: every register, unregister and post goes through getBus().
 */
public class BusFactory {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }

    public static EventBus a() {
        return getBus();
    }
}
