// Stand-in for Instabug's SDK state check (minified; instabug is not served): g() answers whether the SDK is built; it is not here.
package V8;

public final class f {
    private f() {
    }

    public static boolean g() {
        return false;
    }
}
