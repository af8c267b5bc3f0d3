// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the EventBus registration used by the base classes.
package com.jess.arms.integration;

import android.support.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers activities, fragments and presenters with the default EventBus only when their
 * class declares {@code @Subscribe} methods, so classes without subscribers never make EventBus
 * throw.
 */
public final class EventBusRegistrar {

    private static final Map<Class<?>, Boolean> SUBSCRIBER_CLASSES = new ConcurrentHashMap<>();

    private EventBusRegistrar() {
    }

    public static void register(@NonNull Object subscriber) {
        if (hasSubscribeMethods(subscriber.getClass())) {
            EventBus eventBus = EventBus.getDefault();
            if (!eventBus.isRegistered(subscriber)) {
                eventBus.register(subscriber);
            }
        }
    }

    public static void unregister(@NonNull Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    private static boolean hasSubscribeMethods(Class<?> type) {
        Boolean cached = SUBSCRIBER_CLASSES.get(type);
        if (cached != null) {
            return cached;
        }
        boolean found = false;
        for (Class<?> c = type; c != null && !found && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    found = true;
                    break;
                }
            }
        }
        SUBSCRIBER_CLASSES.put(type, found);
        return found;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("com.jess.arms.");
    }
}
