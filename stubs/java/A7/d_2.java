// Stand-in for Instabug's chats cache manager (minified; instabug is not served): g() is the cache (none here), v() saves it.
package A7;

public final class d_2 {
    private d_2() {
    }

    public static ta.i_2 g() {
        return null;
    }

    public static void v() {
    }
}
