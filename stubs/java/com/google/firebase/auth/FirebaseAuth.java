/*
 * Stand-in for Firebase Authentication (not served by a registry): the members the base screens
 * call. One process-wide instance; nobody is signed in through it.
 */
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    protected FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
