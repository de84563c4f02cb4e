package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

/**
 * Stand-in for Firebase's shared executors, under the name the app's merged factory gives its
 * scheduled one (c): one background thread, made when first asked for.
 */
public final class ExecutorsRegistrar {
    private static ScheduledExecutorService scheduled;

    public static final Supplier<ScheduledExecutorService> c = () -> {
        synchronized (ExecutorsRegistrar.class) {
            if (scheduled == null) scheduled = Executors.newSingleThreadScheduledExecutor();
            return scheduled;
        }
    };
}
