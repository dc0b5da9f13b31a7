/*
 * Four named registration outcomes held as enum constants.
 */
package registration;

public enum RegistrationResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
}
