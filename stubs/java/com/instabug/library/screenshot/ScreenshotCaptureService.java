// Stand-in for the bug-report SDK's screenshot capture service (not served): the service a
// MediaProjection screenshot runs in, started with the capture grant (extra
// "instabug.intent.extra.MEDIA_PROJ_INTENT"); it holds the projection (a_2) and the capture's
// virtual display (c) while one runs. It captures nothing itself: each start is answered with a
// failed ScreenshotResult on the ServiceRegistry, and the service stops.
package com.instabug.library.screenshot;

import android.app.Service;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.IBinder;

import app.core.misc.ServiceRegistry;
import app.screenshot.ScreenshotResult;

public class ScreenshotCaptureService extends Service {
    /** The SDK's static slot its starters read before starting it. */
    public static int e;

    /** The screen projection of the running capture; null when none runs. */
    public MediaProjection a_2;
    /** The virtual display of the running capture; null when none runs. */
    public Object c;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceRegistry.getInstance().post(ScreenshotResult.failure(new IllegalStateException("screen capture is not available")));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
