// Stand-in for Instabug's chat cache (minified; instabug is not served): a(id) removes a chat, d(id, chat) stores one.
package ta;

public interface i_2 {
    void a(String id);

    void d(String id, C7.d_2 chat);
}
