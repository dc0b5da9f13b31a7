package com.telvavia.phone.advice.utils;

/**
 * Client credentials for the Basic header of the unauthenticated calls, the last HTTP status
 * seen by the API callers, and the web view entry URL.
 */
public class ServiceConstant {

    private static final String USER_ID = "YOUR_CLIENT_ID";
    private static final String API_KEY = "YOUR_CLIENT_SECRET";

    /** HTTP status code of the last response an API caller stored. */
    public static int responseCode;

    public static String getUSER_ID() {
        return USER_ID;
    }

    public static String getAPI_KEY() {
        return API_KEY;
    }

    /**
     * A signed-in user (non-empty token) gets the click URL with the token added as the auth
     * query parameter; otherwise the click URL is returned as it is.
     */
    public static String GenerateEntryUrlForWebView(String clickUrl, String token) {
        if (clickUrl == null || token == null || token.isEmpty()) {
            return clickUrl;
        }
        return clickUrl + (clickUrl.contains("?") ? "&" : "?") + "auth=" + token;
    }
}
