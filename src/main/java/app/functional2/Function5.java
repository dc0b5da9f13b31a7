/*
 * Maps one untyped value to an untyped result.
 */
package app.functional2;

public interface Function5 {
    Object apply(Object obj);
}
