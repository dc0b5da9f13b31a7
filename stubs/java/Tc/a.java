// Stand-in for an Instabug SDK load callback (minified; instabug is not served): d() on completion, e(exception) on failure.
package Tc;

public interface a {
    void d();

    void e(Exception exception);
}
