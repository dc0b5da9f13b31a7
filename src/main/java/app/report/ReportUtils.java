package app.report;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Strings in the SDK's own locale (which may differ from the device's).
 */
public final class ReportUtils {
    private ReportUtils() {
    }

    /**
     * The string in this locale, formatted with args when there are any; "" without a context.
     */
    public static String getLocalizedString(Locale locale, int resId, Context context, Object... args) {
        if (context == null) {
            return "";
        }
        Context localized = context;
        if (locale != null) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            localized = context.createConfigurationContext(configuration);
        }
        if (args == null || args.length == 0 || (args.length == 1 && args[0] == null)) {
            return localized.getString(resId);
        }
        return localized.getString(resId, args);
    }
}
