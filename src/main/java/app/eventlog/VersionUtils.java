package app.eventlog;

/**
 * Compares dotted version names ("13.4.1") part by part, as numbers.
 */
public final class VersionUtils {
    private VersionUtils() {
    }

    /**
     * 1 when first is newer, -1 when it is older, 0 when both are the same (missing parts count as
     * 0, so "8" equals "8.0.0"). A part that is not a number compares as text.
     */
    public static int compareVersions(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        int length = Math.max(a.length, b.length);
        for (int i = 0; i < length; i++) {
            String partA = i < a.length ? a[i].trim() : "0";
            String partB = i < b.length ? b[i].trim() : "0";
            int result;
            try {
                result = Long.compare(Long.parseLong(partA), Long.parseLong(partB));
            } catch (NumberFormatException notNumber) {
                result = partA.compareTo(partB);
            }
            if (result != 0) {
                return result > 0 ? 1 : -1;
            }
        }
        return 0;
    }
}
