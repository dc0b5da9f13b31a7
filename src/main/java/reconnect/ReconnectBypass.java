/*
 * Holds three immutable reconnect options and compares them by value. Bit 2 of the flags argument
 * forces the reconnect-event option on, whatever boolean is passed, and fromPublic is always
 * false. equals, hashCode and toString use all three fields.
 */
package reconnect;

public final class ReconnectBypass {
    public final boolean lazyCallNotAllowed;
    public final boolean shouldCallReconnectEvent;
    public final boolean fromPublic;

    public ReconnectBypass(int flags, boolean lazyCallNotAllowed, boolean shouldCallReconnectEvent) {
        this.lazyCallNotAllowed = lazyCallNotAllowed;
        // Only bit 2 of flags is read: flags 2 or 3 force true, while flags 0 or 1 keep the
        // argument.
        if ((flags & 2) != 0) {
            shouldCallReconnectEvent = true;
        }
        this.shouldCallReconnectEvent = shouldCallReconnectEvent;
        // Always false here, so two instances differ only in the first two fields.
        this.fromPublic = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReconnectBypass)) {
            return false;
        }
        ReconnectBypass reconnectBypass = (ReconnectBypass) obj;
        if (this.lazyCallNotAllowed != reconnectBypass.lazyCallNotAllowed || this.shouldCallReconnectEvent != reconnectBypass.shouldCallReconnectEvent || this.fromPublic != reconnectBypass.fromPublic) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is built in base 31. For lazy true, reconnect true and public false, it is
        // (1·31 + 1)·31 + 0 = 992.
        int result = (this.lazyCallNotAllowed ? 1 : 0) * 31;
        result = (result + (this.shouldCallReconnectEvent ? 1 : 0)) * 31;
        return result + (this.fromPublic ? 1 : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReconnectBypass(lazyCallNotAllowed=");
        sb.append(this.lazyCallNotAllowed);
        sb.append(", shouldCallReconnectEvent=");
        sb.append(this.shouldCallReconnectEvent);
        sb.append(", fromPublic=");
        sb.append(this.fromPublic);
        sb.append(')');
        return sb.toString();
    }
}
