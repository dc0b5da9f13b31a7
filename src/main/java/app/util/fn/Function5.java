/*
 * Single-method interface mapping one Object to another, usable as a lambda.
 */
package app.util.fn;

public interface Function5 {
    Object apply(Object t);
}
