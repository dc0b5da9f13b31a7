package functions;

/** Takes two values (a container and an element). */
public interface PairConsumer {
    void accept(Object first, Object second) throws Exception;
}
