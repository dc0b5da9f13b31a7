// Stand-in for Firebase Sessions' event encoder (firebase-sessions is not served): a session event to its JSON bytes.
package ke;

import com.google.android.datatransport.Transformer;
import java.nio.charset.StandardCharsets;
import v4.G_2;

public class u_2 implements Transformer<G_2, byte[]> {
    public final Object owner;
    public final int kind;

    public u_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public byte[] apply(G_2 event) {
        return event.json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
