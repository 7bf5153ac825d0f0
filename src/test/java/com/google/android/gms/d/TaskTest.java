/*
 * Checks the completion rules of h through its a and b methods, using an executor that queues
 * listener runs so the test decides when they execute. The test expects a listener to be queued
 * once, whether it was added before or after completion. A second completion is expected to throw
 * or return false. A null exception is expected to be refused while the task stays open.
 */
package com.google.android.gms.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskTest {

    /** An executor that keeps what it is given, to run when the test says. */
    static class Queue implements Executor {
        final List<Runnable> runs = new ArrayList<Runnable>();

        @Override
        public void execute(Runnable command) {
            runs.add(command);
        }

        /**
         * Runs the queued commands in order without removing them, so calling it twice would run
         * each one again.
         */
        void runAll() {
            for (Runnable run : runs) {
                run.run();
            }
        }
    }

    static class Seen implements a<String> {
        final List<b<String>> tasks = new ArrayList<b<String>>();

        @Override
        public void a(b<String> task) {
            tasks.add(task);
        }
    }

    @Test
    public void resultCompletesOnceAndTellsEveryListenerOnce() {
        h<String> task = new h<String>();
        Queue before = new Queue();
        Seen early = new Seen();
        task.a(before, early);
        // a() reads false while the task is open and true after a value; it stays false after a
        // failure.
        assertFalse(task.a());
        assertTrue(before.runs.isEmpty());

        task.a("reading");
        assertTrue(task.a());
        assertNull(task.b());
        // Completion only hands the listener to the executor; the listener sees the task once
        // runAll runs it.
        assertEquals(1, before.runs.size());
        assertTrue(early.tasks.isEmpty());
        before.runAll();
        assertEquals(1, early.tasks.size());
        assertSame(task, early.tasks.get(0));

        Queue after = new Queue();
        Seen late = new Seen();
        // A listener added after completion is queued straight away instead of waiting for another
        // completion.
        task.a(after, late);
        assertEquals(1, after.runs.size());
        after.runAll();
        assertEquals(1, late.tasks.size());

        try {
            task.a("again");
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Task is already complete", expected.getMessage());
        }
        try {
            task.a(new Exception("late"));
            fail();
        } catch (IllegalStateException expected) {
        }
        // b(Exception) on a completed task returns false instead of throwing, and the stored state
        // stays as it was.
        assertFalse(task.b(new Exception("late")));
        assertTrue(task.a());
        assertNull(task.b());
        assertEquals(1, before.runs.size());
        assertEquals(1, after.runs.size());
    }

    @Test
    public void exceptionCompletesTheTaskAsFailed() {
        h<String> task = new h<String>();
        Queue executor = new Queue();
        Seen seen = new Seen();
        task.a(executor, seen);
        Exception failure = new Exception("no lines");

        assertTrue(task.b(failure));
        assertFalse(task.a());
        assertSame(failure, task.b());
        executor.runAll();
        assertEquals(1, seen.tasks.size());
        assertFalse(task.b(new Exception("again")));
        assertSame(failure, task.b());

        h<String> thrown = new h<String>();
        // a(Exception) on an open task stores the failure just as b(Exception) does; it throws
        // only when the task is already complete.
        thrown.a(failure);
        assertSame(failure, thrown.b());
    }

    @Test
    public void nullExceptionIsRefused() {
        h<String> task = new h<String>();
        try {
            task.a((Exception) null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Exception must not be null", expected.getMessage());
        }
        try {
            task.b((Exception) null);
            fail();
        } catch (NullPointerException expected) {
        }
        assertFalse(task.a());
        assertTrue(task.b(new Exception("still open")));
    }
}
