// Stand-in for Instabug's chats cache (minified; instabug is not served): d0(update) moves a chat from its local id to its synced id.
package F2;

public interface q0_2 {
    void d0(B7.b_2 update);
}
