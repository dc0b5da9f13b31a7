package rxutil;

import java.io.Serializable;

/**
 * Wraps a Throwable so it can sit among plain values and be recognized as an error signal.
 */
public final class ErrorNotification implements Serializable {

    public final Throwable error;


    public ErrorNotification(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ErrorNotification) {
            ErrorNotification e = (ErrorNotification) obj;
            // Null-safe, so two wrappers of null are equal, while hashCode below throws
            // NullPointerException for a null error.
            return error == e.error || error != null && error.equals(e.error);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + error + "]";
    }
}
