package app.appset;

/**
 * The app set id of this app on this device (kept for 13 months after its last use).
 */
public final class AppSetIdInfo {
    public static final int SCOPE_APP = 1;

    private final String id;
    private final int scope;

    public AppSetIdInfo(String id) {
        this(id, SCOPE_APP);
    }

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
