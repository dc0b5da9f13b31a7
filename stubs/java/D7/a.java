// Stand-in for Instabug's chat sync (minified; instabug is not served): g(chat) queues the chat's logs for upload.
package D7;

import java.util.ArrayList;
import java.util.List;

public final class a {
    public static final List<C7.d_2> queued = new ArrayList<>();

    private a() {
    }

    public static synchronized void g(C7.d_2 chat) {
        queued.add(chat);
    }
}
