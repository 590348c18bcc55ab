/*
 * Exercises the static event registry: handlers extend CallbackHandler, mark methods with
 * MessageHandler ids and are registered under a key class. notifyEvent then calls the methods
 * whose id and parameter list match its arguments. Registrations are shared static state, so
 * tearDown removes every handler after each test.
 */
package com.welvavan.framework.base.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvavan.framework.base.notification.EventNotifyCenter.MessageHandler;
import com.welvavan.testing.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

@RunWith(AppTestRunner.class)
public class EventNotifyCenterTest {

    static class KeyA {
    }

    static class KeyB {
    }

    private static class Recorder extends CallbackHandler {
        final List<String> calls = new ArrayList<String>();

        @MessageHandler(message = 7)
        public void onSeven(boolean ok, String text, long count) {
            // Records the arguments plus whether the call ran on the main looper, one string per
            // call.
            calls.add(ok + "/" + text + "/" + count + "/" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        /**
         * Takes one int while message 8 is sent with two arguments, so this method is expected
         * never to run.
         */
        @MessageHandler(message = 8)
        public void onEight(int wrongArity) {
            calls.add("eight");
        }
    }

    private static class Thrower extends CallbackHandler {
        @MessageHandler(message = 7)
        public void boom(boolean ok, String text, long count) {
            throw new IllegalStateException("handler fault");
        }
    }

    private final Thrower thrower = new Thrower();
    private final Recorder a = new Recorder();
    private final Recorder b = new Recorder();

    @After
    public void tearDown() {
        EventNotifyCenter.remove(thrower);
        EventNotifyCenter.remove(a);
        EventNotifyCenter.remove(b);
    }

    @Test
    public void deliversByKeyAndIdWithBoxedAndNullArgsSkippingBadHandlers() {
        // thrower is registered first and throws, yet a must still be called, so a failing handler
        // does not stop delivery to the rest; a is added twice but records only once.
        EventNotifyCenter.add(KeyA.class, thrower);
        EventNotifyCenter.add(KeyA.class, a);
        EventNotifyCenter.add(KeyA.class, a);
        EventNotifyCenter.add(KeyB.class, b);

        EventNotifyCenter.notifyEvent(KeyA.class, 7, true, null, 5L);
        EventNotifyCenter.notifyEvent(KeyA.class, 8, "not an int", 1);
        EventNotifyCenter.notifyEvent(KeyA.class, 9, true, null, 5L);

        // Holds without idling the looper, so on the main thread delivery happens at once; null
        // reached the String parameter, and the boxed true and 5L reached the primitives.
        assertEquals("[true/null/5/true]", a.calls.toString());
        assertTrue(b.calls.isEmpty());

        EventNotifyCenter.remove(a);
        EventNotifyCenter.notifyEvent(KeyA.class, 7, false, "x", 1L);
        assertEquals(1, a.calls.size());
    }

    @Test
    public void workerThreadEventsArriveOnTheMainThread() throws Exception {
        EventNotifyCenter.add(KeyB.class, b);
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                EventNotifyCenter.notifyEvent(KeyB.class, 7, false, "w", 2L);
            }
        });
        worker.start();
        worker.join();
        EventNotifyCenter.notifyEventUiThread(KeyB.class, 7, true, "ui", 3L);
        // Nothing has run yet: both events, even the one sent from the main thread through
        // notifyEventUiThread, wait in the main looper's queue and run in order when it idles.
        assertTrue(b.calls.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[false/w/2/true, true/ui/3/true]", b.calls.toString());
    }
}
