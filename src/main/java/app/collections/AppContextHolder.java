package app.collections;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.threads.ExecutorHandle;

import java.util.concurrent.Executor;

/**
 * Process-wide holder of the event-logging core: the application context (found from the running
 * process), the application id from the manifest meta-data, the background executor, and the
 * switches that the feature checks turn on (auto init, crash, error and ANR reports).
 */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    // Manifest meta-data key that holds the application id.
    public static final String APPLICATION_ID_PROPERTY = "com.facebook.sdk.ApplicationId";

    public static volatile boolean autoInitEnabled;
    public static volatile boolean crashReportEnabled;
    public static volatile boolean errorReportEnabled;
    public static volatile boolean anrReportEnabled;

    private static volatile Context applicationContext;
    private static volatile String applicationId;

    private AppContextHolder() {
    }

    /**
     * The application context: the one set, else asked of the running process each time (null
     * before the Application exists, so a caller running that early may ask again later).
     */
    public static Context getApplicationContext() {
        Context set = applicationContext;
        if (set != null) {
            return set;
        }
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (!(app instanceof Context)) {
                return null;
            }
            Context context = ((Context) app).getApplicationContext();
            return context != null ? context : (Context) app;
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            return null;
        }
    }

    /** Sets the context the core uses; null goes back to asking the process. */
    public static void setApplicationContext(Context context) {
        applicationContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return getApplicationContext();
    }

    public static Context getAppContext() {
        return getApplicationContext();
    }

    /** The application id from the manifest meta-data; null when the manifest names none. */
    public static String getApplicationId() {
        String id = applicationId;
        if (id == null) {
            Context context = getApplicationContext();
            if (context == null) {
                return null;
            }
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                Object value = metaData == null ? null : metaData.get(APPLICATION_ID_PROPERTY);
                if (value != null) {
                    id = value.toString();
                    applicationId = id;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                return null;
            }
        }
        return id;
    }

    public static String getAppId() {
        return getApplicationId();
    }

    /** Background work of the core runs on the shared IO pool. */
    public static Executor getExecutor() {
        return ExecutorHandle::execute;
    }
}
