// Stand-in for an Instabug SDK loader (minified; instabug is not served): n once an error is recorded, o that error, p the cancel check, s the callback.
package Sc;

public class d_2 {
    public boolean n;
    public Exception o;
    public e2.I_2 p;
    public Tc.a s;
}
