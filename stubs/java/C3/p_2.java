// Stand-in for Instabug's floating-button settings (minified; instabug is not served): b is the screen edge it sits on.
package C3;

public class p_2 {
    public Ka.a b;
}
