/*
 * Single-method callback that maps one Object to another through apply2.
 */
package common.callbacks;

public interface Function5 {
    Object apply2(Object obj);
}
