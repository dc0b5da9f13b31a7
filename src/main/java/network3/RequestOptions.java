package network3;

import java.util.HashMap;
import java.util.Map;

/**
 * Options of one request: its timeout and extra headers.
 */
public class RequestOptions {
    public int timeoutMillis = 30_000;
    public final Map<String, String> headers = new HashMap<>();
}
