package app.models;

/**
 * What a report knows about its user: the email the report form is filled in with.
 */
public class CrashMetadata {
    public String email;
}
