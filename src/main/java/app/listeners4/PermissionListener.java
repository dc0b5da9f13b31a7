/*
 * One callback reporting a granted flag together with a type string.
 */
package app.listeners4;

public interface PermissionListener {
    void permitionGrantedCheck(boolean isGreanted, String type);
}
