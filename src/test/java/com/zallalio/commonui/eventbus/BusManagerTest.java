/*
 * Checks the shared bus from BusManager: default subscribers get events on the main thread once
 * its looper runs, CURRENT_THREAD subscribers get them inside post, unregistered ones get nothing,
 * and sticky events reach subscribers registered later. The bus outlives each test, so sticky
 * events from other tests can arrive on registering; each test therefore counts from a before
 * value instead of from zero.
 */
package com.zallalio.commonui.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zallalio.commonui.event.ActivityEvent;
import com.zallalio.commonui.eventbus.inner.ThreadMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The screens tell each other of changes (an order cancelled, a sign-up made) through the bus. */
@RunWith(RobolectricTestRunner.class)
public class BusManagerTest {

    /** A screen's subscriber, as the screens write it. */
    public static class Screen {
        /**
         * Subscriber with the default thread mode; it records each event with the thread it ran on
         * so the delivery thread can be checked.
         */
        final List<IEvent> events = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @Subscribe
        public void onBusEvent(IEvent event) {
            events.add(event);
            threads.add(Thread.currentThread());
        }
    }

    public static class Listener {
        final List<IEvent> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
        public void onBusEvent(IEvent event) {
            events.add(event);
        }
    }

    private static void idleMainLooper() {
        // Runs the tasks queued on the main looper, which is where default-mode deliveries are
        // made.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postedEventsReachRegisteredSubscribersOnTheMainThreadUntilUnregistered() throws Exception {
        IBus bus = BusManager.getBus();
        Screen screen = new Screen();
        bus.register(screen);
        // Idling first delivers any sticky events left on the bus, so before counts them.
        idleMainLooper();
        // Sticky events posted earlier arrive on registering.
        int before = screen.events.size();
        ActivityEvent event = new ActivityEvent().setRouterValue("acorderlist").setType(3);
        Thread worker = new Thread(() -> bus.post(event));
        worker.start();
        worker.join();
        // Posting from the worker only queues the delivery; nothing arrives until the main looper
        // runs.
        assertEquals(before, screen.events.size());
        idleMainLooper();
        assertEquals(before + 1, screen.events.size());
        assertSame(event, screen.events.get(before));
        // The event is the same instance that was posted, delivered on the main looper's thread
        // and not on the worker.
        assertSame(Looper.getMainLooper().getThread(), screen.threads.get(before));

        bus.unregister(screen);
        // After unregistering, a new post does not reach the screen even once the looper runs.
        bus.post(new ActivityEvent());
        idleMainLooper();
        assertEquals(before + 1, screen.events.size());
    }

    @Test
    public void currentThreadSubscribersGetTheEventAtOnceAndStickyEventsReachLaterSubscribers() {
        IBus bus = BusManager.getBus();
        Listener listener = new Listener();
        bus.register(listener);
        int before = listener.events.size();
        ActivityEvent event = new ActivityEvent().setState(6);
        bus.post(event);
        // CURRENT_THREAD delivers inside post, with no looper idling needed.
        assertEquals(before + 1, listener.events.size());
        // Unregistering keeps this listener from receiving events of later tests on the shared
        // bus.
        bus.unregister(listener);

        ActivityEvent sticky = new ActivityEvent().setState(1);
        bus.postSticky(sticky);
        Screen late = new Screen();
        bus.register(late);
        // The sticky event reaches the late subscriber on registering, through the main looper.
        idleMainLooper();
        assertTrue(late.events.contains(sticky));
        bus.unregister(late);
    }
}
