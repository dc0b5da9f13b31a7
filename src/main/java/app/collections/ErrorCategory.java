/*
 * Declares three error categories as constants with no attached data.
 */
package app.collections;

public enum ErrorCategory {
  LOGIN_RECOVERABLE,
  OTHER,
  TRANSIENT;
}
