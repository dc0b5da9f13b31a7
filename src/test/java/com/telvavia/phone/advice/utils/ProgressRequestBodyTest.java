/*
 * Wraps an OkHttp RequestBody in ProgressRequestBody and writes it into an okio Buffer. It checks
 * that the byte count and content type pass through unchanged. It also checks that reported
 * percentages rise strictly and end at 100, that onFinish is called with true, and that a null
 * listener is allowed.
 */
package com.telvavia.phone.advice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

/** Upload progress: every byte of the wrapped body is written once, and progress climbs to 100. */
public class ProgressRequestBodyTest {

    @Test
    public void reportsRisingPercentagesThenTheFinish() throws Exception {
        // 200,000 bytes; the cast repeats the values 0 to 255 throughout the payload.
        byte[] payload = new byte[200_000];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) i;
        }
        RequestBody body = RequestBody.create(payload, MediaType.get("image/jpeg"));
        List<Integer> seen = new ArrayList<>();
        // A one-element array lets the anonymous listener set a flag that the test reads
        // afterwards.
        boolean[] finished = {false};
        ProgressRequestBody progress = new ProgressRequestBody(body, new ProgressRequestBody.Listener() {
            @Override
            public void onProgressUpdate(int percentage) {
                seen.add(percentage);
            }

            @Override
            public void onFinish(boolean done) {
                finished[0] = done;
            }
        });

        Buffer sink = new Buffer();
        progress.writeTo(sink);

        // Every byte is written exactly once, so the sink holds the payload's length.
        assertEquals(payload.length, sink.size());
        assertEquals("image/jpeg", progress.contentType().toString());
        assertEquals(100, (int) seen.get(seen.size() - 1));
        // Each percentage must be strictly above the one before, so no value is reported twice.
        for (int i = 1; i < seen.size(); i++) {
            assertTrue(seen.get(i) > seen.get(i - 1));
        }
        assertTrue(finished[0]);
    }

    @Test
    public void worksWithoutAListener() throws Exception {
        // A null media type and a null listener must still let all 10 bytes be written.
        ProgressRequestBody progress = new ProgressRequestBody(RequestBody.create(new byte[10], null), null);
        Buffer sink = new Buffer();
        progress.writeTo(sink);
        assertEquals(10, sink.size());
    }
}
