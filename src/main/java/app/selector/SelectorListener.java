package app.selector;

/**
 * The writing side of a connection on the selector (its data goes out through the dispatcher); joined with
 * DataEmitter it makes a two-way socket. No caller needs a member of its own yet.
 */
public interface SelectorListener {
}
