package monitoring;

import android.util.Log;

import java.util.Locale;

/**
 * Logs one Play Core component's messages under the "PlayCore" tag, each prefixed with the
 * component's tag; a message is formatted only when its level is loggable.
 */
public final class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", format(tag, format, args));
        }
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    public void error(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", format(tag, format, args));
        }
    }

    public void error(Throwable t, String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", format(tag, format, args), t);
        }
    }

    /** "UID: [uid]  PID: [pid] tag : message"; a format the arguments don't fit is kept as is, with them appended. */
    public static String format(String tag, String format, Object... args) {
        String message = format;
        if (args != null && args.length > 0) {
            try {
                message = String.format(Locale.US, format, args);
            } catch (java.util.IllegalFormatException e) {
                StringBuilder sb = new StringBuilder(format).append(" [");
                for (int i = 0; i < args.length; i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    sb.append(args[i]);
                }
                message = sb.append(']').toString();
            }
        }
        return "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + tag + " : " + message;
    }
}
