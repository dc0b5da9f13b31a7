/*
 * Immutable event that carries one flag, firstRefresh. Two instances are equal when their flags
 * match, and hashCode maps the flag to 1 or 0 so that it agrees with equals. toString puts the
 * flag into a "SessionRefreshed(firstRefresh=...)" text.
 */
package session;

public final class SessionRefreshed extends SessionEvent {
    public final boolean firstRefresh;
    
    public SessionRefreshed(boolean firstRefresh) {
        this.firstRefresh = firstRefresh;
    }
    
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        // instanceof rejects null and every other SessionEvent subclass; because the class is
        // final, no subclass can make equals disagree in either direction.
        if (!(other instanceof SessionRefreshed)) {
            return false;
        }
        SessionRefreshed that = (SessionRefreshed) other;
        return firstRefresh == that.firstRefresh;
    }
    
    @java.lang.Override
    public int hashCode() {
        // Gives true 1 and false 0, so equal objects always share a hash.
        return firstRefresh ? 1 : 0;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public java.lang.String toString() {
        return diagnostics.ReportLineHelpers.p(new StringBuilder("SessionRefreshed(firstRefresh="), firstRefresh,
                ')');
    }
}
