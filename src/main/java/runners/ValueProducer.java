package runners;

/** Computes a value when asked (off the caller's thread, typically). */
public interface ValueProducer {
    Object compute() throws Exception;
}
