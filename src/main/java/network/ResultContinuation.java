package network;

/** Turns a finished lookup's value into the next step's result. */
public interface ResultContinuation {
    Object then(Object value) throws Exception;
}
