/*
 * Declares a boolean test over a single Object input.
 */
package app.functional;

public interface Predicate {
    boolean test(Object input);
}
