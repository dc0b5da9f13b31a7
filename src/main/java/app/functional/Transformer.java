/*
 * Declares one mapping from an Object to another Object.
 */
package app.functional;

public interface Transformer {
    Object transform(Object input);
}
