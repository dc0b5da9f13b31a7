// Stand-in for an Instabug crash record (minified; instabug is not served): a its parent, b the serial number it was made for.
package t3;

public class k {
    public final Object a;
    public final String b;

    public k(Object parent, String serialNumber) {
        this.a = parent;
        this.b = serialNumber;
    }
}
