/*
 * Stand-in for the swipe-row library's SwipeLayout (com.github.zerobranch SwipeLayout, not served by
 * a registry): a FrameLayout row that keeps the actions listener the app sets. The members the app
 * calls.
 */
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public interface SwipeActionsListener {
        void onOpen(int direction, boolean isContinuous);

        void onClose();
    }

    private SwipeActionsListener actionsListener;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnActionsListener(SwipeActionsListener listener) {
        this.actionsListener = listener;
    }
}
