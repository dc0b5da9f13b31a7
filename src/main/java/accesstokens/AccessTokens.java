package accesstokens;

/**
 * The access token of the signed-in app user, for requests that need one; null when signed out.
 */
public final class AccessTokens {
    private static volatile String current;

    private AccessTokens() {
    }

    public static String current() {
        return current;
    }

    public static void setCurrent(String token) {
        current = token;
    }
}
