package utils;

/**
 * The HTTP status code of the last successful answer an API call class received.
 */
public class ApiStatus {

    public static int lastResponseCode;
}
