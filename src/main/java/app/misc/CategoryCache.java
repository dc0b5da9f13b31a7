package app.misc;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The report categories built for each report type, kept until the cached categories change.
 */
public final class CategoryCache {
    private static final ConcurrentHashMap<String, List<?>> CATEGORIES = new ConcurrentHashMap<>();

    private CategoryCache() {
    }

    public static void put(String reportType, List<?> categories) {
        CATEGORIES.put(reportType, categories);
    }

    public static List<?> get(String reportType) {
        return CATEGORIES.get(reportType);
    }

    public static void clear() {
        CATEGORIES.clear();
    }
}
