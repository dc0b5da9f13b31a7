/*
 * Three field modes: disabled, or enabled with required or optional fields.
 */
package app.config.fieldmode;

public enum FieldMode {
    DISABLED,
    ENABLED_WITH_REQUIRED_FIELDS,
    ENABLED_WITH_OPTIONAL_FIELDS
}
