/*
 * Single-method interface producing an Object with no input, usable as a lambda.
 */
package app.util.fn;

public interface Supplier {
    Object get();
}
