/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package app.valralin;

public final class EmptyHolder {
}
