/* Stand-in for Firebase Authentication's FirebaseUser (see FirebaseAuth): a user verified by phone. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return "phone:" + phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** The id token names the verified number ("phone:+919876543210"). */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(getUid()));
    }

    /** The user's token data (Firebase's internal accessor, minified Z). */
    public TokenData Z() {
        return new TokenData(getUid());
    }

    /** Firebase's internal token holder; h() gives the token data. */
    public static final class TokenData {
        private final String token;

        TokenData(String token) {
            this.token = token;
        }

        public Object h() {
            return new auth.AuthUserData(token);
        }
    }
}
