/*
 * Stand-in for the swipe-row library's SwipeLayout (com.github.zerobranch SwipeLayout, not served by
 * a registry): a FrameLayout row that keeps the actions listener the app sets and tells it of a
 * swipe: a drag to the left by a quarter of the row opens it (direction 1, the side of the row's
 * actions), a drag back to the right closes it. As the library lays them, the last child is the
 * dragged row and the first the actions under it, which an open row slides aside to show. The
 * members the app calls.
 */
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public interface SwipeActionsListener {
        void onOpen(int direction, boolean isContinuous);

        void onClose();
    }

    private SwipeActionsListener actionsListener;
    private float downX;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnActionsListener(SwipeActionsListener listener) {
        this.actionsListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && actionsListener != null) {
            float moved = event.getX() - downX;
            if (-moved > getWidth() / 4f) {
                getChildAt(getChildCount() - 1).setTranslationX(-getChildAt(0).getWidth());
                actionsListener.onOpen(1, false);
            } else if (moved > getWidth() / 4f) {
                getChildAt(getChildCount() - 1).setTranslationX(0);
                actionsListener.onClose();
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
