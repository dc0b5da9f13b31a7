// Stand-in for an Instabug SDK source (minified; instabug is not served): c(next) links the next source after this one.
package Sc;

public class o_2 {
    public o_2 next;

    public void c(o_2 next) {
        this.next = next;
    }
}
