package future;

/** Turns a successful value into the next result to follow. */
public interface TaskContinuation<T, R> {
    ResultListener<R> then(T value) throws Exception;
}
