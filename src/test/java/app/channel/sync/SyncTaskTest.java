/*
 * Builds a SyncTask of kind 5 whose connection task already holds a hand-made HttpURLConnection
 * answering 403 with a text error body. Calling then on a completed task makes the step read that
 * connection. The test expects a FirebaseRemoteConfigServerException carrying the status code and
 * the error body as its message.
 */
package app.channel.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The realtime config stream's opened connection, as the step after the connection task (kind 5) reads it. */
@RunWith(RobolectricTestRunner.class)
public class SyncTaskTest {

    @Test
    public void aForbiddenStreamFailsWithTheServersMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run as the executor runs each submitted runnable at once on the calling
        // thread, so nothing is left pending when the assertions run.
        t4.m_2 client = new t4.m_2(new t4.k(context.getSharedPreferences("rc_test", 0)), null, Runnable::run);
        // Every method returns a fixed value and connect does nothing, so no network is touched.
        HttpURLConnection connection = new HttpURLConnection(new URL("https://config.example/realtime")) {
            @Override
            public int getResponseCode() {
                return 403;
            }

            @Override
            public InputStream getErrorStream() {
                // This body is what the exception's message must equal.
                return new ByteArrayInputStream("Realtime API is disabled for this project".getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public InputStream getInputStream() {
                // An empty success stream, so only the error path has content.
                return new ByteArrayInputStream(new byte[0]);
            }

            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
        // Tasks.forResult gives an already-completed task, so its result can be read without
        // waiting.
        SyncTask step = new SyncTask(5, client, Tasks.forResult(connection));

        // The task passed to then holds a null result, so the connection the message comes from
        // must be read from the task given to the constructor.
        FirebaseRemoteConfigServerException error = assertThrows(FirebaseRemoteConfigServerException.class,
                () -> step.then(Tasks.forResult(null)));

        assertEquals(403, error.getHttpStatusCode());
        assertEquals("Realtime API is disabled for this project", error.getMessage());
    }
}
