/*
 * Declares one callback that takes a float and two Integers and returns an Object.
 */
package app.animation;

public interface Evaluator {
    Object evaluate(float f, Integer num, Integer num2);
}
