/*
 * A subtype of Consumer that adds no methods of its own.
 */
package app.callbacks2;

public interface ObjectConsumer extends Consumer {
}
