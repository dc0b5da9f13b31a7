/* Stand-in for Firebase Authentication's internal AuthResult (minified zzr): a_2 is the user. */
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public class zzr extends AuthResult {
    public final FirebaseUser a_2;

    public zzr(FirebaseUser user) {
        super(user);
        this.a_2 = user;
    }
}
