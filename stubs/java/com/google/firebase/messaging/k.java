// Stand-in for a Firebase Messaging token step (minified k; not served): b() gives the token of the
// messaging instance it holds (a), got blocking.
package com.google.firebase.messaging;

public class k {
    public final FirebaseMessaging a;

    public k(FirebaseMessaging a) {
        this.a = a;
    }

    public String b() {
        return a.a();
    }
}
