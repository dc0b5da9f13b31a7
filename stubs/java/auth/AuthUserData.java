/* Stand-in for Firebase Authentication's internal token data of a signed-in user: the id token. */
package auth;

public class AuthUserData {
    public final String token;

    public AuthUserData(String token) {
        this.token = token;
    }
}
