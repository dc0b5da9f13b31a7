package app.collections;

/**
 * The result an access token refresh fills from the server's answer (see LoginResult): the new
 * token, when it expires (absolute or from now, in seconds), when its data access expires, and the
 * graph domain it is for.
 */
public final class ActivityTabListener {
    public String accessToken;
    public int expiresAt;
    public int expiresIn;
    public Long dataAccessExpirationTime;
    public String graphDomain;
}
