// Stand-in for Ion's response-future callback (koush Ion, not served): completes the waiting future with the load's Response.
package cd;

import Uc.j_2;
import java.io.File;

public final class u_2 implements m_2.Callback {

    private final m_2 request;
    private final j_2<D_2<File>> result;

    public u_2(m_2 request, j_2<D_2<File>> result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public void onCompleted(Exception e, File file) {
        result.set(new D_2<>(e, file));
    }
}
