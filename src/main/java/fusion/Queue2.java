/*
 * Basic queue contract: offer adds a value, poll takes one out, clear empties it and isEmpty
 * reports it.
 */
package fusion;

public interface Queue2 {
    void clear();

    boolean isEmpty();

    boolean offer(Object value);

    Object poll();
}
