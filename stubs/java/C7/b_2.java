// Stand-in for Instabug's chat state (minified; instabug is not served).
package C7;

public enum b_2 {
    SENT,
    READY_TO_BE_SENT,
    LOGS_READY_TO_BE_UPLOADED,
    WAITING_ATTACHMENT_MESSAGE
}
