/*
 * Lookup from BugReportAction ordinal to a switch label: SEND_BUG is 1, TAKE_EXTRA_SCREENSHOT is
 * 2, RECORD_VIDEO is 3, and NONE stays 0.
 */
package app.bugreport2;

public abstract class ReportActionSwitchMap {
    public static final int[] $SwitchMap$bugreport$BugReportAction = new int[BugReportAction.values().length];

    static {
        // Each guard leaves its slot at 0 if the constant is missing at run time, instead of
        // failing class initialisation.
        try {
            $SwitchMap$bugreport$BugReportAction[BugReportAction.SEND_BUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$bugreport$BugReportAction[BugReportAction.TAKE_EXTRA_SCREENSHOT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$bugreport$BugReportAction[BugReportAction.RECORD_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
