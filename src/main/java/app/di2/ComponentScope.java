/*
 * A scope enum with a single constant, APP.
 */
package app.di2;

public enum ComponentScope {
    APP
}
