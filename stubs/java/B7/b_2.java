// Stand-in for Instabug's chat id update (minified; instabug is not served): a is the local id, b the synced id.
package B7;

public class b_2 {
    public String a;
    public String b;
}
