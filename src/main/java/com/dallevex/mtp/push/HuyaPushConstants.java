package com.dallevex.mtp.push;

public final class HuyaPushConstants {

    private HuyaPushConstants() {
    }

    /**
     * Whether the Umeng channel is used: never, always, or only on Samsung devices.
     */
    public static final class UmSwitch {
        public static final int CLOSE = 0;
        public static final int OPEN = 1;
        public static final int ONLY_ON_SAMSUNG = 2;

        private UmSwitch() {
        }
    }
}
