package app.validation;

/**
 * Whether a user attribute may be stored: a key of at most 90 characters and a value of at most
 * 90, neither empty.
 */
public final class AttributeValidator {
    public static final int MAX_LENGTH = 90;

    private AttributeValidator() {
    }

    public static boolean isValid(String key, String value) {
        return key != null && value != null
                && !key.trim().isEmpty() && !value.trim().isEmpty()
                && key.length() <= MAX_LENGTH && value.length() <= MAX_LENGTH;
    }
}
