/*
 * Checks that a task completes only once, whether by result or by exception, and that completing
 * it calls the queued listeners in order, outside the queue's lock.
 */
package com.google.android.gms.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TaskTest {

    @Test
    public void taskCompletesOnce() {
        Task<String> task = new TaskCompletionSource<String>().task;
        task.setResult("done");
        assertEquals("done", task.result);
        // Once complete, the set methods throw while the try methods below just return false.
        assertThrows(IllegalStateException.class, () -> task.setResult("again"));
        assertThrows(IllegalStateException.class, () -> task.setException(new Exception()));
        assertFalse(task.trySetResult("again"));
        assertFalse(task.trySetException(new Exception()));

        Task<String> failed = new Task<>();
        // A null exception is refused, leaving the task open, so the next trySetException still
        // succeeds.
        assertThrows(NullPointerException.class, () -> failed.setException(null));
        Exception error = new Exception();
        assertTrue(failed.trySetException(error));
        assertSame(error, failed.exception);
        assertFalse(failed.trySetResult("late"));
    }

    @Test
    public void completingCallsEachQueuedListenerOnceOutsideTheLock() {
        Task<String> task = new Task<>();
        task.listenerQueue.queue = new ArrayDeque<>();
        List<String> calls = new ArrayList<>();
        task.listenerQueue.queue.add(t -> {
            // Listeners run without the lock held.
            assertFalse(Thread.holdsLock(task.listenerQueue.lock));
            calls.add("first");
            // A listener queued during the run is still called, after those already waiting.
            task.listenerQueue.queue.add(t2 -> calls.add("queued by first"));
        });
        task.listenerQueue.queue.add(t -> calls.add("second"));

        assertTrue(task.trySetResult("done"));
        assertEquals(List.of("first", "second", "queued by first"), calls);
        // The queue was drained, so a second flush calls nothing.
        task.listenerQueue.flush(task);
        assertEquals(3, calls.size());
    }
}
