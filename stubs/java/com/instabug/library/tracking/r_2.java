// Stand-in for the bug-report SDK's screen-off receiver (minified r_2; not served): the receiver
// that watches for the screen turning off during a screen share, on the application context (a);
// b is what it reports to while registered, null once unregistered. Reports nothing itself.
package com.instabug.library.tracking;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import screen.ScreenOffHandler;

public class r_2 extends BroadcastReceiver implements ScreenOffHandler {
    public final Context a;
    public Object b;

    public r_2(Application application) {
        this.a = application;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
