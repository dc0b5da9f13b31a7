// Stand-in for the bug-report SDK's annotation screen layout (not served): the view that holds
// the screenshot being marked up; a(layout, runnable) runs the step it is handed on the layout's
// UI thread once the layout is done with it.
package com.instabug.chat.annotation;

import android.content.Context;
import android.widget.FrameLayout;

public class AnnotationLayout extends FrameLayout {
    public AnnotationLayout(Context context) {
        super(context);
    }

    public static void a(AnnotationLayout layout, Runnable runnable) {
        if (runnable != null) {
            layout.post(runnable);
        }
    }
}
