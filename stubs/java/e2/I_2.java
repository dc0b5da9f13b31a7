// Stand-in for an Instabug SDK state check (minified; instabug is not served): f() answers whether the state holds.
package e2;

public interface I_2 {
    boolean f();
}
