// Stand-in for an Instabug SDK error callback (minified; instabug is not served): l(error) gets the failure.
package b3;

public interface f {
    void l(Object error);
}
