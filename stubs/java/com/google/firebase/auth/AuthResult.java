/* Stand-in for Firebase Authentication's AuthResult (see FirebaseAuth): the signed-in user. */
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    protected AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
