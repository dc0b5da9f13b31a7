// Stand-in for Ion's response-future callback (koush Ion, not served): completes the waiting SimpleFuture with the load's Response.
package cd;

import com.koushikdutta.async.future.SimpleFuture;
import java.io.File;

public final class u_2 implements m_2.Callback {

    private final m_2 request;
    private final SimpleFuture<D_2<File>> result;

    public u_2(m_2 request, SimpleFuture<D_2<File>> result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public void onCompleted(Exception e, File file) {
        result.setComplete(new D_2<>(e, file));
    }
}
