package com.synolix.ox.utils;

import com.bumptech.glide.Priority;

public class PriorityUtil {

    /**
     * Load priority of an image request, from the lowest to the highest.
     */
    public enum OXPriority {
        LOW(Priority.LOW), NORMAL(Priority.NORMAL), HIGH(Priority.HIGH), IMMEDIATE(Priority.IMMEDIATE);

        public final Priority glidePriority;

        OXPriority(Priority glidePriority) {
            this.glidePriority = glidePriority;
        }
    }

    /**
     * Level 0 (the default) is NORMAL, 1 is HIGH, 2 and above IMMEDIATE, below 0 LOW. Within a
     * level only the first view (order 0) keeps it; later ones (order > 0) drop one step.
     */
    public static OXPriority getPriority(int level, int order) {
        int index = level < 0 ? 0 : Math.min(level + 1, 3);
        if (order > 0 && index > 0) {
            index--;
        }
        return OXPriority.values()[index];
    }
}
