/*
 * Empty abstract class with no fields, methods or behavior.
 */
package app.collections;

public abstract class LoginBehaviorSwitchMap {
}
