/*
 * Headers start as an empty map, so getHeaders stays non-null unless setHeaders is given null.
 */
package com.instabug.library.networkv2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the bug-report SDK's network reply (not served): status code, body (a String for
 * text replies) and headers.
 */
public class RequestResponse {
    private int responseCode;
    private Object responseBody;
    private Map<String, String> headers = new HashMap<>();

    public RequestResponse() {
    }

    public RequestResponse(int responseCode, Object responseBody) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Object getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(Object responseBody) {
        this.responseBody = responseBody;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
