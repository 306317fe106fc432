package com.dallevex.oak.componentkit.service;

import java.util.ArrayDeque;

/**
 * Follows, per thread, which service is being fetched while another one starts, and logs each
 * dependency found that way.
 */
public class ServiceDependencyAnalyst {
    private final ThreadLocal<ArrayDeque<AbsBaseXService>> entered = new ThreadLocal<ArrayDeque<AbsBaseXService>>() {
        @Override
        protected ArrayDeque<AbsBaseXService> initialValue() {
            return new ArrayDeque<>();
        }
    };

    public void enter(AbsBaseXService service) {
        ArrayDeque<AbsBaseXService> stack = entered.get();
        AbsBaseXService dependent = stack.peek();
        if (dependent != null && dependent != service) {
            Config.getInstance().getLogger().debug("ServiceDependencyAnalyst", "%s depends on %s",
                    dependent.getKey(), service.getKey());
        }
        stack.push(service);
    }

    public void exit() {
        entered.get().poll();
    }
}
