package app.checks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Argument checks of the SDK's and the services' code: a null or an empty value fails at once, where
 * it is handed in, rather than later where it is used. A failed call's status becomes the
 * exception its task fails with.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    /** The value a caller goes on to read, which must be there. */
    public static <T> T checkValid(T value) {
        return Preconditions.checkNotNull(value);
    }

    /** The instance taken from a list of registered ones, which must be there. */
    public static <T> T ensureInstance(T instance) {
        return Preconditions.checkNotNull(instance);
    }

    public static ApiException toException(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
