/*
 * Returns the value unchanged, or throws a NullPointerException with the caller's message when the
 * value is null.
 */
package app.utils;

public final class NullChecks {

    private NullChecks() {}

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
