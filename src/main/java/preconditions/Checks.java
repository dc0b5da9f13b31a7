/*
 * Null and empty checks that return their argument unchanged, so a check can wrap an expression in
 * place.
 */
package preconditions;

/** Argument checks that throw at once with a message naming what is missing. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static <T> T checkNotNullWithMessage(T reference, String message) {
        return checkNotNull(reference, message);
    }

    public static String checkNotEmpty(String value, String message) {
        // Both null and "" are rejected, while whitespace-only strings pass.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
