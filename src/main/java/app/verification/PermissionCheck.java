/*
 * Single-method check that reports whether a permission is held.
 */
package app.verification;

public interface PermissionCheck {
    boolean hasPermission();
}
