// Stand-in for an Instabug SDK condition callback (minified; instabug is not served): b() answers whether the condition holds.
package Qb;

public interface s_2 {
    boolean b();
}
