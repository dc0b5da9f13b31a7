package permissionui;

/** Asked to request the permissions a feature still lacks. */
public interface PermissionCallback {
    void onPermissionsRequired(String[] permissions);
}
