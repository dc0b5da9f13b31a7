// Stand-in for an Instabug SDK result callback (minified; instabug is not served): r(result) gets the result.
package W8;

public interface c_2 {
    void r(Object result);
}
