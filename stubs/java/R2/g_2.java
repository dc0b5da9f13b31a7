// Stand-in for an Instabug SDK type filter (minified; instabug is not served): test(value) answers whether value passes.
package R2;

public interface g_2 {
    boolean test(Object value);
}
