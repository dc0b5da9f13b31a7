// Stand-in for Instabug's invocation manager (minified; instabug is not served): l() is the instance, b the current invoker.
package O6;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public Object b;

    public static c_2 l() {
        return INSTANCE;
    }
}
