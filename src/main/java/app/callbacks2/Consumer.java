/*
 * Declares a one-method callback that receives a single Object argument.
 */
package app.callbacks2;

public interface Consumer {
    void accept(Object input);
}
