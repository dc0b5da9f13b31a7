package writer;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Appends queued log lines to files/instabug-logs/sdk.log of the app, one line each, until it is
 * interrupted. It starts itself when built; interrupting it stops it and drops lines not yet written.
 */
public class LogWriterThread extends Thread {
    private final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
    private final File file;

    public LogWriterThread(Context context) {
        super("sdk-log-writer");
        File dir = new File(context.getFilesDir(), "instabug-logs");
        file = new File(dir, "sdk.log");
        setDaemon(true);
        start();
    }

    public File getFile() {
        return file;
    }

    public void addLog(String line) {
        lines.offer(line);
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                String line = lines.take();
                File dir = file.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    continue;
                }
                try (FileWriter writer = new FileWriter(file, true)) {
                    writer.write(line);
                    writer.write('\n');
                } catch (IOException e) {
                    Log.w("IBG-Core", "couldn't write sdk log", e);
                }
            }
        } catch (InterruptedException ignored) {
            // interrupt is how the writer is stopped
        }
    }
}
