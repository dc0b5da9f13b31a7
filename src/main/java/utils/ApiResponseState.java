package utils;

/**
 * The HTTP status code of the last answer an API call class received.
 */
public class ApiResponseState {

    public static int statusCode;
}
