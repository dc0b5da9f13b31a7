package app.functions;

/** Maps one value to another. */
public interface ValueFunction<T, R> {
    R apply(T value) throws Exception;
}
