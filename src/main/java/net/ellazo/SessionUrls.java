/*
 * Derives session endpoints from ApiUrls.APM_URL when the class loads. The log and attachment URLs
 * keep a literal :session_id segment in their paths.
 */
package net.ellazo;

public abstract class SessionUrls {

    public static final String SESSIONS_BASE_URL;

    public static final String LOGS_URL;

    public static final String ATTACHMENTS_URL;


    static {
        StringBuilder builder = new StringBuilder();
        builder.append(ApiUrls.APM_URL);
        builder.append("/sessions/v3");
        SESSIONS_BASE_URL = builder.toString();

        LOGS_URL = ApiUrls.APM_URL + "/sessions/:session_id/logs";
        ATTACHMENTS_URL = ApiUrls.APM_URL + "/sessions/:session_id/attachments";

    }

}
