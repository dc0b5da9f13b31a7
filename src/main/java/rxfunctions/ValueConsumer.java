package rxfunctions;

/** Takes one value. */
public interface ValueConsumer {
    void accept(Object value) throws Exception;
}
