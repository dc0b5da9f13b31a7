// Stand-in for Instabug's in-memory chats cache (minified; instabug is not served): chats by id; d is the shared instance.
package G8;

import java.util.HashMap;
import java.util.Map;

public class a implements F2.q0_2 {
    public static a d;

    public final int kind;
    public final Map<String, Object> chats = new HashMap<>();

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public synchronized void d0(B7.b_2 update) {
        Object chat = chats.remove(update.a);
        if (chat != null) {
            chats.put(update.b, chat);
        }
    }
}
