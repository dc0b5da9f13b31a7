/*
 * Declares a supplier of an untyped result that takes no arguments.
 */
package app.di;

public interface ResultSupplier {

   Object get();
}
