package eventstore;

/** Reads or changes the event store's data (a cursor or database given), giving the result. */
public interface StoreFunction {
    Object apply(Object input);
}
