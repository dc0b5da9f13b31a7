/*
 * Abstract holder of a result read through get; subclasses decide whether get returns a value or
 * throws.
 */
package app.threads;

public abstract class Result2 {
    abstract public Object get();
}
