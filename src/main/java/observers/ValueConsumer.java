package observers;

/** Takes values one at a time. */
public interface ValueConsumer {
    void accept(Object value);
}
