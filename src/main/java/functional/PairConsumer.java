package functional;

/** Adds a value to a container (a map keyed by the value's key, ...). */
public interface PairConsumer {
    void collect(Object container, Object value) throws Exception;
}
