/*
 * Matches "screenshot/", "screenshots/" or "screenshot /" in a path.
 */
package app.feedback2;

import java.util.regex.Pattern;

public abstract class ScreenshotPatterns {
    public static final Pattern screenshotPattern = Pattern.compile("screenshot(s?| |$)\\/");
}
