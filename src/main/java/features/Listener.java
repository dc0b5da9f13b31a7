package features;

/** Told once a feature check completes, with whether the feature is on. */
public interface Listener {
    void onCompleted(boolean enabled);
}
