package util;

/**
 * Shared state of the API calls: the HTTP status of the last response a caller stored.
 */
public class ApiState {

    public static int responseCode;
}
