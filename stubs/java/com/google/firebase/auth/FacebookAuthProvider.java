/* Stand-in for Firebase Authentication's FacebookAuthProvider (see FirebaseAuth): a Facebook sign-in credential from its access token. */
package com.google.firebase.auth;

public class FacebookAuthProvider {

    public static final String PROVIDER_ID = "facebook.com";

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return PROVIDER_ID;
            }
        };
    }
}
