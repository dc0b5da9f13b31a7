/*
 * Uses one counter for two debouncers, so its count builds up: 1 after the first pair of calls, 3
 * after the second pair.
 */
package com.instabug.library.util;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** Repeated tasks inside the interval are dropped; the first one, and any after the interval, run. */
public class TaskDebouncerTest {

    @Test
    public void tasksInsideTheIntervalAreDroppedAndThoseAfterItRun() throws InterruptedException {
        AtomicInteger runs = new AtomicInteger();
        // The interval is in milliseconds; 60_000 is one minute.
        TaskDebouncer logSync = new TaskDebouncer(60_000);
        logSync.debounce(runs::incrementAndGet);
        logSync.debounce(runs::incrementAndGet);
        assertEquals("the second sync within a minute is dropped", 1, runs.get());

        TaskDebouncer shortWindow = new TaskDebouncer(20);
        shortWindow.debounce(runs::incrementAndGet);
        // A 40 ms sleep is twice the 20 ms interval.
        Thread.sleep(40);
        shortWindow.debounce(runs::incrementAndGet);
        // 3 is the first debouncer's 1 plus both runs here.
        assertEquals("past the interval it runs again", 3, runs.get());
    }
}
