/*
 * Callback that takes one untyped value and returns nothing.
 */
package app.functional2;

public interface Consumer {
    void accept(Object obj);
}
