// Stand-in for Instabug's chat message (minified; instabug is not served): b is the id of its chat.
package C7;

public class k {
    public String b;
}
