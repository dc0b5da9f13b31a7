/*
 * Mutable sync settings holder whose fields all start at Java defaults.
 */
package language;

public final class SyncMetadata {
    public String token;
    public int version;
    public boolean enabled;
    public int retryCount;
    public boolean dirty;
}
