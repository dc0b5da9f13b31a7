package com.telvavia.phone.advice.apicall.apiutilsclass;

/**
 * The one setting for the app's REST hosts. Every base URL in the code is a placeholder host; when
 * the system property "advice.backend.url" is set (a run or a test sets it to the backend
 * stand-in), every host resolves to that address instead.
 */
public final class BackendUrl {

    public static final String PROPERTY = "advice.backend.url";

    private BackendUrl() {}

    public static String of(String host) {
        String url = System.getProperty(PROPERTY);
        return (url == null || url.isEmpty()) ? host : url;
    }
}
