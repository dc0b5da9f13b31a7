package com.telvavia.phone.advice.liveShow.utils;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar helpers of the full-screen live show. */
public final class WindowUtil {

    private WindowUtil() {
    }

    /** The system's status bar height in pixels; 0 when the system names none. */
    public static int getSystemStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Lays the window out full screen behind a transparent status bar. */
    public static void hideWindowStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
}
