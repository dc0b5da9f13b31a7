// Stand-in for Instabug's foreground check (minified; instabug is not served): A() answers whether the SDK UI is hidden; it is not here.
package Y8;

public final class e_2 {
    private e_2() {
    }

    public static boolean A() {
        return false;
    }
}
