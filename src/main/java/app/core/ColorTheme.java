/*
 * Two theme choices, and the facade's getTheme falls back to the light one.
 */
package app.core;

public enum ColorTheme {
    InstabugColorThemeLight,
    InstabugColorThemeDark
}
