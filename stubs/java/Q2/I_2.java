// Stand-in for Instabug's bug-reporting entry checks (minified; instabug is not served): v() checks the SDK is built, z() whether it is enabled; it is not here.
package Q2;

public final class I_2 {
    private I_2() {
    }

    public static void v() {
    }

    public static boolean z() {
        return false;
    }
}
