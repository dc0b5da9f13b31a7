package functions;

/** Maps one value to another (the reactive operators' mapping function). */
public interface Mapper<T, R> {
    R apply(T value) throws Exception;
}
