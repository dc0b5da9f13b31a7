/*
 * Checked exception with no fields, message or constructors of its own.
 */
package app.threads;

public final class ExecutorException extends Exception {
}
