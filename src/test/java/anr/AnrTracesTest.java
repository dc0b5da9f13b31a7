/*
 * Turns text thread dumps into UTF-8 streams for AnrTraces.buildThreadsReport and ThreadDumpBlock,
 * then checks the JSON they produce. The first value of each result pair is the error object with
 * its terminated and dropped thread counts, and the second is the array of kept threads. The
 * thread and frame caps are tested with generated dumps sized just past those caps.
 */
package anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Pair;

/** Trace parsing: the dump's thread blocks, the main thread's error, thread and frame caps. */
@RunWith(RobolectricTestRunner.class)
public class AnrTracesTest {

    /**
     * The main thread comes first, with a lock line among its frames. The terminated thread has no
     * frames, and a thread follows the end marker to show that parsing stops there.
     */
    private static final String DUMP = ""
            + "----- pid 1234 at 2026-12-14 21:00:00 -----\n"
            + "Cmd line: com.telvavia.phone.advice\n"
            + "\n"
            + "DALVIK THREADS (3):\n"
            + "\"main\" prio=5 tid=1 Blocked\n"
            + "  | group=\"main\" sCount=1 dsCount=0\n"
            + "  at com.example.Foo.bar(Foo.java:10)\n"
            + "  - waiting to lock <0x0a1b> held by thread 2\n"
            + "  at android.os.Looper.loop(Looper.java:288)\n"
            + "\n"
            + "\"worker\" daemon prio=4 tid=2 Runnable\n"
            + "  | group=\"main\"\n"
            + "  at com.example.Work.run(Work.java:5)\n"
            + "\n"
            + "\"gone\" prio=5 tid=3 Terminated\n"
            + "  | group=\"main\"\n"
            + "\n"
            + "----- end 1234 -----\n"
            + "\"after\" prio=5 tid=9 Runnable\n"
            + "\n";

    /**
     * Every case passes the same reason text, which the checks expect as the error's exception and
     * as the first line of its stack trace.
     */
    private static Pair<JSONObject, JSONArray> parse(String dump) throws Exception {
        return AnrTraces.INSTANCE.buildThreadsReport(
                new ByteArrayInputStream(dump.getBytes(StandardCharsets.UTF_8)), "input dispatching timed out");
    }

    @Test
    public void dumpGivesTheMainThreadErrorAndItsThreads() throws Exception {
        Pair<JSONObject, JSONArray> report = parse(DUMP);
        JSONObject error = report.getFirst();
        JSONArray threads = report.getSecond();

        // Only main and worker are kept.
        assertEquals(2, threads.length()); // the terminated one is only counted; nothing after the end marker
        assertEquals(1, error.getInt("terminatedThreads"));
        assertEquals(0, error.getInt("droppedThreads"));

        JSONObject main = threads.getJSONObject(0).getJSONObject("thread");
        assertEquals("main", main.getString("threadName"));
        assertEquals(1L, main.getLong("threadId"));
        assertEquals(5, main.getInt("threadPriority"));
        assertEquals("Blocked", main.getString("threadState"));
        assertEquals("main", main.getJSONObject("threadGroup").getString("name"));
        assertTrue(main.getBoolean("isMain"));
        assertFalse(main.getBoolean("isCrashing"));
        // Each "at" frame becomes a tab-prefixed line, and the lock line and the group line are
        // left out of the trace.
        assertEquals("\t at com.example.Foo.bar(Foo.java:10)\n\t at android.os.Looper.loop(Looper.java:288)\n",
                main.getString("stackTrace"));
        assertFalse(threads.getJSONObject(1).getJSONObject("thread").getBoolean("isMain"));

        JSONObject errorData = error.getJSONObject("error");
        assertEquals(AnrHandler.ANR_MESSAGE, errorData.getString("name"));
        assertEquals("input dispatching timed out", errorData.getString("exception"));
        // The error's trace is the reason followed by main's frames, and its location is the text
        // inside the parentheses of the top frame.
        assertTrue(errorData.getString("stackTrace").startsWith("input dispatching timed out\n\t at com.example.Foo.bar"));
        assertEquals("Foo.java:10", errorData.getString("location"));
        assertEquals("main", error.getJSONObject("thread").getString("threadName"));
    }

    @Test
    public void nativeTopFrameGetsMinusTwoAndNoMainLeavesOnlyCounts() throws Exception {
        String nativeMain = "DALVIK THREADS (1):\n\"main\" prio=5 tid=1 Native\n  at libcore.io.Linux.poll(Native Method)\n\n----- end 1 -----\n";
        // A top frame reading "(Native Method)" gives line number -2 in the location.
        assertEquals("Native Method:-2", parse(nativeMain).getFirst().getJSONObject("error").getString("location"));

        JSONObject noMain = parse("DALVIK THREADS (1):\n\"w\" prio=5 tid=2 Runnable\n  at a.B.c(B.java:1)\n\n----- end 1 -----\n").getFirst();
        // Without a main thread the error object has no error entry, but it still carries the
        // counts.
        assertFalse(noMain.has("error"));
        assertEquals(0, noMain.getInt("droppedThreads"));
    }

    @Test
    public void threadsPastTheCapAreDroppedButOneSlotWaitsForMain() throws Exception {
        // There are 205 other threads, and main comes last, making 206 in all.
        StringBuilder dump = new StringBuilder("DALVIK THREADS (206):\n");
        for (int i = 0; i < 205; i++) {
            dump.append("\"t").append(i).append("\" prio=5 tid=").append(i + 2).append(" Runnable\n  at a.B.c(B.java:1)\n\n");
        }
        dump.append("\"main\" prio=5 tid=1 Blocked\n  at a.M.m(M.java:2)\n\n----- end 1 -----\n");
        Pair<JSONObject, JSONArray> report = parse(dump.toString());
        // With a cap of 200, 199 other threads are kept and the last slot goes to main, even
        // though it was read last. The dropped count is 206 - 200 = 6.
        assertEquals(200, report.getSecond().length());
        assertTrue(report.getSecond().getJSONObject(199).getJSONObject("thread").getBoolean("isMain"));
        assertEquals(6, report.getFirst().getInt("droppedThreads"));
    }

    @Test
    public void framesPastTheDepthAreCountedAsDropped() {
        StringBuilder block = new StringBuilder("\"w\" prio=5 tid=2 Runnable\n");
        for (int i = 0; i < 5; i++) {
            block.append("  at a.B.f").append(i).append("(B.java:").append(i).append(")\n");
        }
        ThreadDumpBlock dump = new ThreadDumpBlock(block.toString());
        // A depth of 2 keeps f0 and f1 after the reason line, and the other three of the five
        // frames are reported as dropped. A depth of 10 keeps all five and drops 0.
        Pair<String, Integer> two = dump.stackTraceWithDepth(2, "why");
        assertEquals("why\n\t at a.B.f0(B.java:0)\n\t at a.B.f1(B.java:1)\n", two.getFirst());
        assertEquals(3, (int) two.getSecond());
        assertEquals(0, (int) dump.stackTraceWithDepth(10, null).getSecond());
    }

    @Test
    public void headerWithoutNumbersKeepsOnlyWhatMatched() throws Exception {
        // The priority "x" is not a number and there is no group line. The name is still read, but
        // the thread id and the group are left out.
        JSONObject json = new ThreadDumpBlock("\"Binder:1_2\" daemon prio=x\n").toJson();
        assertEquals("Binder:1_2", json.getString("threadName"));
        assertFalse(json.has("threadId"));
        assertFalse(json.has("threadGroup"));
    }
}
