// Stand-in for the bug-report SDK's screen recording service (not served): the service a screen
// recording runs in, holding its recorder (c) while one runs.
package com.instabug.bug.internal.video;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.recording.ScreenRecorder;

public class ScreenRecordingService extends Service {
    /** The running recording; null when none runs. */
    public ScreenRecorder c;

    public ScreenRecorder getRecorder() {
        return c;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
