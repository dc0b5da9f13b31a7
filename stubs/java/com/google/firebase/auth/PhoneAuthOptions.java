/*
 * Stand-in for Firebase Authentication's PhoneAuthOptions (see FirebaseAuth): the number, timeout,
 * activity and callbacks of one phone verification, handed to PhoneAuthProvider.verifyPhoneNumber.
 */
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public final class PhoneAuthOptions {

    final FirebaseAuth auth;
    final String phoneNumber;
    final long timeout;
    final TimeUnit unit;
    final Activity activity;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    private PhoneAuthOptions(Builder builder) {
        this.auth = builder.auth;
        this.phoneNumber = builder.phoneNumber;
        this.timeout = builder.timeout;
        this.unit = builder.unit;
        this.activity = builder.activity;
        this.callbacks = builder.callbacks;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder(auth);
    }

    public static final class Builder {
        private final FirebaseAuth auth;
        private String phoneNumber;
        private long timeout = 60L;
        private TimeUnit unit = TimeUnit.SECONDS;
        private Activity activity;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        public Builder(FirebaseAuth auth) {
            this.auth = auth;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            this.timeout = timeout;
            this.unit = unit;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** As Firebase does, the callbacks and the number are required. */
        public PhoneAuthOptions build() {
            // Only the callbacks and the number are checked here, while Firebase's build also
            // rejects a timeout outside 0 to 120 seconds.
            if (callbacks == null) {
                throw new NullPointerException("You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
            }
            if (phoneNumber == null) {
                throw new IllegalArgumentException("You must specify a phone number on your PhoneAuthOptions.");
            }
            return new PhoneAuthOptions(this);
        }
    }
}
