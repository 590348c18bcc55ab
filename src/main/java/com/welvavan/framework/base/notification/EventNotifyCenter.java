/*
 * Keeps handlers per key class in a map guarded by its own lock, and caches, per handler class,
 * the annotated methods found by reflection. add and remove change that map; notifyEvent either
 * dispatches at once on the main thread or posts an EventDeliveryTask whose run calls dispatch
 * there. dispatch copies the key's handler list under the lock, then, outside it, invokes each
 * cached method whose annotation carries the posted message.
 */
package com.welvavan.framework.base.notification;

import android.os.Handler;
import android.os.Looper;

import com.welvavan.framework.base.log.Logger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Event bus. Handlers are added under a key class; an event (key, message, args) calls, on the main
 * thread, every method annotated with that message in the handlers added under that key. A handler
 * whose parameters do not take the arguments, or that throws, is logged and skipped.
 */
public class EventNotifyCenter {

    /**
     * Runtime retention is required: dispatch finds these methods with isAnnotationPresent and
     * getAnnotation at run time.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageHandler {
        int message();
    }

    /**
     * Read and written only inside synchronized (handlers); one handler may sit in the lists of
     * several keys.
     */
    private static final Map<Class<?>, List<CallbackHandler>> handlers = new HashMap<Class<?>, List<CallbackHandler>>();
    /**
     * Filled lazily by annotatedMethods with one entry per handler class and never cleared, so
     * each class is scanned once.
     */
    private static final Map<Class<?>, List<Method>> methodCache = new ConcurrentHashMap<Class<?>, List<Method>>();

    public static void add(Class<?> key, CallbackHandler handler) {
        synchronized (handlers) {
            List<CallbackHandler> list = handlers.get(key);
            if (list == null) {
                list = new ArrayList<CallbackHandler>();
                handlers.put(key, list);
            }
            // Adding the same handler twice under one key is a no-op, so one event calls each of
            // its methods once.
            if (!list.contains(handler)) {
                list.add(handler);
            }
        }
    }

    public static void remove(CallbackHandler handler) {
        synchronized (handlers) {
            // Takes the handler out of every key's list; lists left empty stay in the map, and
            // dispatch treats them like a missing key.
            for (List<CallbackHandler> list : handlers.values()) {
                list.remove(handler);
            }
        }
    }

    /**
     * Delivers at once when called on the main thread, else posts the delivery to the main thread.
     */
    public static void notifyEvent(Class<?> key, int message, Object... args) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(key, message, args);
        } else {
            notifyEventUiThread(key, message, args);
        }
    }

    /**
     * Always posts the delivery to the main thread.
     */
    public static void notifyEventUiThread(Class<?> key, int message, Object... args) {
        new Handler(Looper.getMainLooper()).post(new EventDeliveryTask(key, message, args));
    }

    static void dispatch(Class<?> key, int message, Object[] args) {
        List<CallbackHandler> targets;
        synchronized (handlers) {
            List<CallbackHandler> list = handlers.get(key);
            if (list == null || list.isEmpty()) {
                return;
            }
            // Copying lets a handler add or remove handlers while being called without breaking
            // this loop, and keeps the lock free while handlers run.
            targets = new ArrayList<CallbackHandler>(list);
        }
        for (CallbackHandler handler : targets) {
            for (Method m : annotatedMethods(handler.getClass())) {
                if (m.getAnnotation(MessageHandler.class).message() != message) {
                    continue;
                }
                try {
                    // The args array becomes the whole parameter list: event (K, 5, "a", 2) calls
                    // a method taking (String, int) with "a" and 2; a count or type mismatch
                    // throws IllegalArgumentException, caught below.
                    m.invoke(handler, args);
                } catch (InvocationTargetException e) {
                    // The reflective call wraps whatever the handler threw, so its cause is what
                    // gets logged.
                    Logger.exception("EventNotifyCenter", "handler %s failed on %s/%d", e.getCause(),
                            handler, key.getSimpleName(), message);
                } catch (Exception e) {
                    Logger.error("EventNotifyCenter", "handler %s does not take %s/%d: %s", handler,
                            key.getSimpleName(), message, e);
                }
            }
        }
    }

    private static List<Method> annotatedMethods(Class<?> cls) {
        List<Method> methods = methodCache.get(cls);
        if (methods == null) {
            methods = new ArrayList<Method>();
            Set<String> seen = new HashSet<String>();
            // Walks up to, but not into, Object so inherited annotated methods count;
            // getDeclaredMethods includes private ones, which setAccessible makes callable.
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    // an overridden method is taken once, from the subclass
                    if (m.isAnnotationPresent(MessageHandler.class)
                            && seen.add(m.getName() + Arrays.toString(m.getParameterTypes()))) {
                        m.setAccessible(true);
                        methods.add(m);
                    }
                }
            }
            methodCache.put(cls, methods);
        }
        return methods;
    }
}
