package app.firebase;

import com.google.firebase.FirebaseApp;

/** Firebase apps by name: the one registered under the name (the token refresher looks its app up so). */
public final class FirebaseApps {
    private FirebaseApps() {
    }

    public static FirebaseApp get(String name) {
        return FirebaseApp.getInstance(name);
    }
}
