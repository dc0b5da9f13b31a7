package O2;

/**
 * What the in-app update service reports for this app (the update info of the app-update
 * internals under app.update): a is the update availability, 2 when a newer version can be
 * installed.
 */
public class a {
    public static final int UPDATE_AVAILABLE = 2;

    public int a;

    public a(int availability) {
        this.a = availability;
    }
}
