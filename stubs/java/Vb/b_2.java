// Stand-in for Instabug's single-thread executor (minified; instabug is not served): j(task) runs the task off the caller's thread.
package Vb;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private b_2() {
    }

    public static void j(Runnable task) {
        EXECUTOR.execute(task);
    }
}
