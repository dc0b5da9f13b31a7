package util;

/**
 * The HTTP status code of the last answer an API call class received.
 */
public class ApiResponseState {

    public static int code;
    public static int statusCode;
}
