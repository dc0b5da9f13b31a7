package collections;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's package metadata for messaging requests (its version, and the Play services version once
 * known, 0 before), and the scheduler background calls subscribe on.
 */
public final class ActivityTabListener {
    public static final Scheduler scheduler = Schedulers.io();

    private final Context context;
    public int gmsVersionCode;

    public ActivityTabListener(Context context) {
        this.context = context;
    }

    /** The package's info, or null when it is not installed. */
    public PackageInfo getPackageInfo(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getAppVersion() {
        PackageInfo info = getPackageInfo(context.getPackageName());
        return info == null ? null : Integer.toString(info.versionCode);
    }

    public String getAppVersionName() {
        PackageInfo info = getPackageInfo(context.getPackageName());
        return info == null ? null : info.versionName;
    }
}
