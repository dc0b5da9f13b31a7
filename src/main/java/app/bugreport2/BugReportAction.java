package app.bugreport2;

/**
 * Declaration order sets the ordinals that ReportActionSwitchMap uses as array indexes.
 */
public enum BugReportAction {
    NONE,
    SEND_BUG,
    TAKE_EXTRA_SCREENSHOT,
    RECORD_VIDEO
}
