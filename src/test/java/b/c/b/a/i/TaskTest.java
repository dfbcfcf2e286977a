package b.c.b.a.i;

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
        d_2<String> task = new a_2<String>().a;
        task.a("done");
        assertEquals("done", task.d);
        assertThrows(IllegalStateException.class, () -> task.a("again"));
        assertThrows(IllegalStateException.class, () -> task.a(new Exception()));
        assertFalse(task.b("again"));
        assertFalse(task.b(new Exception()));

        d_2<String> failed = new d_2<>();
        assertThrows(NullPointerException.class, () -> failed.a((Exception) null));
        Exception error = new Exception();
        assertTrue(failed.b(error));
        assertSame(error, failed.e);
        assertFalse(failed.b("late"));
    }

    @Test
    public void completingCallsEachQueuedListenerOnceOutsideTheLock() {
        d_2<String> task = new d_2<>();
        task.b.b = new ArrayDeque<>();
        List<String> calls = new ArrayList<>();
        task.b.b.add(t -> {
            assertFalse(Thread.holdsLock(task.b.a));
            calls.add("first");
            task.b.b.add(t2 -> calls.add("queued by first"));
        });
        task.b.b.add(t -> calls.add("second"));

        assertTrue(task.b("done"));
        assertEquals(List.of("first", "second", "queued by first"), calls);
        task.b.a(task);
        assertEquals(3, calls.size());
    }
}
