/* Stand-in for Firebase Authentication's AuthCredential (see FirebaseAuth): a sign-in credential. */
package com.google.firebase.auth;

public abstract class AuthCredential {

    public abstract String getProvider();
}
