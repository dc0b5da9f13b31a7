// Stand-in for Instabug's floating-button invoker (minified; instabug is not served): a_2 holds the button's settings, a() refreshes it.
package O6;

public class e_2 {
    public static int refreshes;

    public Object a_2;

    public static void a() {
        refreshes++;
    }
}
