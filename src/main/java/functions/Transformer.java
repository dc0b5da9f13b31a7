package functions;

/** Transforms one value into another. */
public interface Transformer {
    Object apply(Object value);
}
