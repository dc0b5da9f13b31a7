/*
 * Checks ReportMapper in four mappings, chosen here by the integer given to its constructor. With
 * 2 it turns session counters into a JSON sessions payload, with 9 it turns a crash report into
 * crash JSON, with 10 it turns crash JSON paired with a sync reply into CrashMetadata, and with 4
 * it turns a platform name paired with a fallback into an integer code. Each test builds its own
 * input and reads the result back through JSON getters or accessors, so the tests share no state.
 */
package app.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.crash6.CrashMetadata;

import com.instabug.library.networkv2.RequestResponse;

import crashreport.CrashReport;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Pair;

import list.ListItem2;

import monitoring.SRAnalytics;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's report mappings: a session's monitoring counters, an early crash and the sync's reply to it. */
@RunWith(RobolectricTestRunner.class)
public class ReportMapperTest {

    @Test
    public void sessionCountersMapToTheSessionsPayload() throws Exception {
        SRAnalytics counters = new SRAnalytics("s1");
        counters.ibgLogsCount = 3;
        counters.networkLogsCount = 2;
        counters.userStepsCount = 5;
        counters.screenshotsMetadataCount = 1;
        counters.screenshotsCount = 7;
        counters.errors.add("encoder");

        JSONObject quiet = (JSONObject) new ReportMapper(2).map(counters);
        // t is expected to be 3 + 2 + 5 + 1 = 11, the logs, network logs, user steps and
        // screenshot metadata added together; the 7 screenshots show up only under st.
        assertEquals("screenshots are not in the total", 11, quiet.getLong("t"));
        assertEquals(7, quiet.getLong("st"));
        assertEquals("encoder", quiet.getJSONArray("e").getString(0));
        assertFalse("no drops, no drop reasons", quiet.has("dd"));

        // A sampling drop count and the storage flag should add both reasons to dd and put the
        // count under s.
        counters.samplingDrops = 4;
        counters.aggregateStorageViolation = true;
        JSONObject dropped = (JSONObject) new ReportMapper(2).map(counters);
        // The array is compared as a string, so the order Sampling then DiskSize is part of what
        // is checked.
        assertEquals("[\"Sampling\",\"DiskSize\"]", dropped.getJSONArray("dd").toString());
        assertEquals(4, dropped.getLong("s"));
    }

    @Test
    public void anEarlyCrashCarriesItsMetadataAndTheApplicationToken() throws Exception {
        // The metadata's own token should win over the stale application_token entry, and an entry
        // whose value is null should be left out rather than written as null.
        CrashReport.Metadata metadata = new CrashReport.Metadata("token-1", 0L,
                Arrays.asList(new ListItem2("app_version", "2.1"), new ListItem2("application_token", "stale"), new ListItem2("email", null)));
        // The report time goes in as a string and is expected back as a long under reported_at.
        JSONObject crash = (JSONObject) new ReportMapper(9).map(new CrashReport(metadata, "1700000000000", "{\"error\":{}}", "[]"));

        assertEquals("2.1", crash.getString("app_version"));
        assertEquals("token-1", crash.getString("application_token"));
        assertFalse(crash.has("email"));
        assertEquals(1700000000000L, crash.getLong("reported_at"));
        assertFalse(crash.getBoolean("handled"));

        // The second metadata argument is now 2 instead of 0, and the last two report arguments
        // are null.
        CrashReport.Metadata afterFatal = new CrashReport.Metadata("token-1", 2L, Collections.emptyList());
        JSONObject later = (JSONObject) new ReportMapper(9).map(new CrashReport(afterFatal, "1700000000000", null, null));
        assertFalse("reported_at only while no fatal was counted", later.has("reported_at"));
    }

    @Test
    public void theSyncReplyGivesTheCrashItsIdAndError() throws Exception {
        // The title holds the error as a nested JSON string: its name is expected as the error
        // code and its message as the description, while the error type is always Crash here.
        JSONObject crash = new JSONObject()
                .put("title", "{\"error\":{\"name\":\"java.lang.IllegalStateException\",\"message\":\"boom\"}}")
                .put("user_attributes", new JSONObject().put("plan", "gold").put("visits", 3));
        RequestResponse reply = new RequestResponse(200, "{\"id\":\"c-42\"}");

        // The id is taken from the reply body, and attribute values come back as strings, so the
        // number 3 reads back as "3".
        CrashMetadata mapped = (CrashMetadata) new ReportMapper(10).map(new Pair<>(crash, reply));
        assertEquals("c-42", mapped.getOccurrenceId());
        assertEquals("java.lang.IllegalStateException", mapped.getErrorCode());
        assertEquals("Crash", mapped.getErrorType());
        assertEquals("boom", mapped.getErrorDescription());
        assertEquals("3", mapped.getUserAttributes().get("visits"));

        // Both failure cases are expected to give null rather than throw.
        assertNull("no reply, no metadata", new ReportMapper(10).map(new Pair<>(crash, null)));
        JSONObject plainTitle = new JSONObject().put("title", "boom");
        assertNull("a title that is no JSON gives nothing", new ReportMapper(10).map(new Pair<>(plainTitle, reply)));
    }

    @Test
    public void platformsMapToTheirCodes() {
        // Known names map to fixed codes, ANDROID to 2 and FLUTTER to 8; an unknown name such as
        // OTHER gives back the pair's second value, 11.
        assertEquals(2, new ReportMapper(4).map(new Pair<>("ANDROID", null)));
        assertEquals(8, new ReportMapper(4).map(new Pair<>("FLUTTER", null)));
        assertEquals(11, new ReportMapper(4).map(new Pair<>("OTHER", 11)));
        // For RN the test checks only that an Integer comes back, not which code it is.
        assertTrue(new ReportMapper(4).map(new Pair<>("RN", null)) instanceof Integer);
    }
}
