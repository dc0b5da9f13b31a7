/*
 * Holds an installation's auth token together with its expiry time, both set once at construction.
 */
package installations;

/**
 * An installation's auth token.
 */
public final class InstallationToken {
    public final String token;
    public final long expiresAt;

    public InstallationToken(String token, long expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
    }
}
