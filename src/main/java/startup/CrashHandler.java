package startup;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.telvavia.phone.advice.apicall.apiutilsclass.BackendUrl;

import app.anr.threads.CrashingThreadData;
import app.anr.threads.ThreadActions;
import app.anr.threads.ThreadDumpMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

/**
 * The app's default uncaught-exception handler. NewMyApplication creates it with itself and
 * installs it in onCreate, after keeping the handler that was in place in its public field
 * defaultExceptionHandler. An uncaught exception is written as a crash report to the crash cache,
 * then passed on to that previous handler. Reports cached by earlier runs are sent to the SDK's
 * crashes endpoint once the application has started.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "IBG-CR";

    /** Crash cache directory under the app's files dir; one JSON file per report. */
    public static final String CACHE_DIR = "crash_reports";

    /** At most this many reports are kept; the oldest go first when a new one is written. */
    public static final int MAX_CACHED_REPORTS = 10;

    /** Frames kept for each thread other than the crashing one, whose stack is kept whole. */
    public static final int MAX_THREAD_FRAMES = 100;

    /** Reports sent by earlier runs' handlers go to this path of the SDK's API base. */
    public static final String CRASHES_PATH = "/crashes";

    /** Placeholder host of the SDK's API; the one address setting (BackendUrl) replaces it. */
    public static final String SDK_HOST = "https://sdk-api.service.example";

    public static final String SDK_API_PATH = "/api/sdk/v3";

    /** Base address of the SDK's API that cached reports are sent to, read when a send starts. */
    public static String sdkBaseUrl() {
        return BackendUrl.of(SDK_HOST) + SDK_API_PATH;
    }

    public final Application application;

    /** Default handler when this one was made; used only when the application kept none. */
    public final Thread.UncaughtExceptionHandler handlerAtCreation;

    public CrashHandler(Application application) {
        this.application = application;
        this.handlerAtCreation = Thread.getDefaultUncaughtExceptionHandler();
        // Made while the application is being created on the main thread: the posted send runs
        // once the main looper is free, after onCreate, when the files dir can be read.
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            new Handler(mainLooper).post(this::sendCachedReportsInBackground);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            writeReport(application, thread, throwable, System.currentTimeMillis());
        } catch (Throwable t) {
            // The crash goes on to the previous handler even when its report can't be written.
            Log.e(TAG, "Couldn't write the crash report", t);
        }
        Thread.UncaughtExceptionHandler previous = previousHandler();
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, throwable);
        }
    }

    /**
     * The handler the application kept before installing this one (its public field
     * defaultExceptionHandler, read when the crash comes); the one in place at creation when the
     * application has no such field or it is still null.
     */
    public Thread.UncaughtExceptionHandler previousHandler() {
        try {
            Object kept = application.getClass().getField("defaultExceptionHandler").get(application);
            if (kept instanceof Thread.UncaughtExceptionHandler) {
                return (Thread.UncaughtExceptionHandler) kept;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // no such field: fall back below
        }
        return handlerAtCreation;
    }

    public static File cacheDir(Context context) {
        return new File(context.getFilesDir(), CACHE_DIR);
    }

    /**
     * Builds the report of a fatal crash: the crashing thread's error, and every live thread as
     * the SDK's thread data (ThreadDumpMapper: isMain, isCrashing, stackTrace, droppedFrames).
     */
    public static JSONObject buildReport(Thread thread, Throwable throwable, long time) throws JSONException {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        JSONObject error = new JSONObject();
        error.put("name", throwable.getClass().getName());
        error.put("exception", throwable.toString());
        error.put("message", throwable.getMessage() == null ? "" : throwable.getMessage());
        error.put("stackTrace", trace.toString());
        JSONArray threads = new JSONArray();
        ThreadDumpMapper mapper = new ThreadDumpMapper(thread, MAX_THREAD_FRAMES);
        for (Thread live : Thread.getAllStackTraces().keySet()) {
            if (!ThreadActions.getTerminatedCheck().invoke(live)) {
                threads.put(ThreadActions.getThreadWrapper().invoke(mapper.invoke(1, live)));
            }
        }
        JSONObject report = new JSONObject();
        report.put("id", UUID.randomUUID().toString());
        report.put("title", throwable.toString());
        report.put("handled", false);
        report.put("reported_at", time);
        report.put("thread", new CrashingThreadData(thread).toJson());
        report.put("error", error);
        report.put("threads_details", threads.toString());
        return report;
    }

    /** Writes the report to the crash cache, dropping the oldest beyond MAX_CACHED_REPORTS. */
    public static File writeReport(Context context, Thread thread, Throwable throwable, long time)
            throws JSONException, IOException {
        return writeReport(context, buildReport(thread, throwable, time), time);
    }

    /** Writes a report built elsewhere (a fatal hang's, ...) to the crash cache, as the crashes' are written. */
    public static File writeReport(Context context, JSONObject report, long time) throws JSONException, IOException {
        File dir = cacheDir(context);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        File file = new File(dir, time + "_" + report.getString("id") + ".json");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(report.toString().getBytes(StandardCharsets.UTF_8));
        }
        File[] cached = cachedReports(context);
        for (int i = 0; i < cached.length - MAX_CACHED_REPORTS; i++) {
            cached[i].delete();
        }
        return file;
    }

    /** The cached reports, oldest first (names start with the crash time). */
    public static File[] cachedReports(Context context) {
        File[] files = cacheDir(context).listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, (a, b) -> {
            long ta = crashTime(a.getName());
            long tb = crashTime(b.getName());
            return ta != tb ? Long.compare(ta, tb) : a.getName().compareTo(b.getName());
        });
        return files;
    }

    static long crashTime(String name) {
        int cut = name.indexOf('_');
        try {
            return Long.parseLong(cut > 0 ? name.substring(0, cut) : name);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private void sendCachedReportsInBackground() {
        final String base = sdkBaseUrl();
        new Thread(() -> sendCachedReports(application, base), "crash-report-sender").start();
    }

    /**
     * POSTs each cached report as JSON to base + /crashes and deletes it once the server accepts
     * it (2xx). A report that fails stays cached for the next start. Returns the number sent.
     * One send at a time, so a report is not posted twice by overlapping senders.
     */
    public static synchronized int sendCachedReports(Context context, String baseUrl) {
        int sent = 0;
        for (File file : cachedReports(context)) {
            try {
                byte[] body = Files.readAllBytes(file.toPath());
                HttpURLConnection connection =
                        (HttpURLConnection) new URL(baseUrl + CRASHES_PATH).openConnection();
                int code;
                try {
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                    code = connection.getResponseCode();
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    if (in != null) {
                        in.close();
                    }
                } finally {
                    connection.disconnect();
                }
                if (code >= 200 && code < 300) {
                    file.delete();
                    sent++;
                } else {
                    Log.w(TAG, "Crash report " + file.getName() + " refused: " + code);
                }
            } catch (IOException e) {
                Log.w(TAG, "Crash report " + file.getName() + " not sent: " + e);
            }
        }
        return sent;
    }
}
