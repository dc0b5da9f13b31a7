package app.firebase.installations;

/**
 * Where an installation stands with the backend. Stored by ordinal: the order is part of the file
 * format.
 */
public enum InstallationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
