// Stand-in for Ion's settable future (koush Ion, not served): e(request) links the load it waits for, get() blocks until set.
package Uc;

import java.util.concurrent.CountDownLatch;

public final class j_2<T> {

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile T value;
    private Object request;

    /** The load whose result this future waits for. */
    public j_2<T> e(Object request) {
        this.request = request;
        return this;
    }

    public void set(T value) {
        this.value = value;
        done.countDown();
    }

    public T get() throws InterruptedException {
        done.await();
        return value;
    }
}
