/*
 * Declares two request calls that take an int, a ScreenshotResult and a RequestCallback; only
 * doRequest also takes a string.
 */
package app.network2;

import net.ellazo.RequestCallback;
import net.ellazo.ScreenshotResult;

public interface NetworkRequester {
    void doRequest(String str, int i, ScreenshotResult screenshotResult, RequestCallback requestCallback);

    void doRequestOnSameThread(int i, ScreenshotResult screenshotResult, RequestCallback requestCallback);
}
