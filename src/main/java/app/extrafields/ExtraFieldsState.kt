package app.extrafields

/**
 * Whether the bug report asks for extra fields, and whether they are required.
 */
enum class ExtraFieldsState {
    DISABLED,
    ENABLED_WITH_OPTIONAL_FIELDS,
    ENABLED_WITH_REQUIRED_FIELDS,
}
