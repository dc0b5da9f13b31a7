package app.listeners4;

/**
 * The Kotlin list fragment's permission outcome: a permission refused (with what to tell the user)
 * or granted.
 */
public interface AstroStatusListener {
    void permissionDenied(String isCheck, String permission);

    void permissionGranted(String isCheck);
}
