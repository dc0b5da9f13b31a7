// Stand-in for an Instabug SDK result holder (minified; instabug is not served): c is the answer once known.
package r0;

public class b_2 {
    public Boolean c;
}
