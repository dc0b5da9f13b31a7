/*
 * Stand-in for the swipe-row library's SwipeLayout (com.github.zerobranch SwipeLayout, not served by
 * a registry): a FrameLayout row that keeps the actions listener the app sets and tells it of a
 * swipe: a drag to the left by a quarter of the row opens it (direction 1, the side of the row's
 * actions), a drag back to the right closes it. As the library lays them, the last child is the
 * dragged row and the first the actions under it, which an open row slides aside to show. The row
 * takes every touch that starts on it, beside its texts too; once the finger has moved sideways past
 * the touch slop (more than up or down) the drag is the row's: its children's press is cancelled, so
 * a drag is no tap, and the row follows the finger. As the library's, whose drag moves the row's layout
 * position, a new layout of the row (a re-bound row's texts ask one) lays it closed. The members the app calls.
 */
package com.zerobranch.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public interface SwipeActionsListener {
        void onOpen(int direction, boolean isContinuous);

        void onClose();
    }

    private SwipeActionsListener actionsListener;
    private float downX;
    private float downY;
    private float downTranslation;
    private boolean dragging;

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
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        getChildAt(getChildCount() - 1).setTranslationX(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View row = getChildAt(getChildCount() - 1);
        float moved = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTranslation = row.getTranslationX();
                dragging = false;
                super.dispatchTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (!dragging && Math.abs(moved) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(moved) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (!dragging) {
                    return super.dispatchTouchEvent(event);
                }
                float open = -getChildAt(0).getWidth();
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    row.setTranslationX(Math.max(open, Math.min(0, downTranslation + moved)));
                } else if (-moved > getWidth() / 4f) {
                    row.setTranslationX(open);
                    if (actionsListener != null) {
                        actionsListener.onOpen(1, false);
                    }
                } else if (moved > getWidth() / 4f) {
                    row.setTranslationX(0);
                    if (actionsListener != null) {
                        actionsListener.onClose();
                    }
                } else {
                    row.setTranslationX(downTranslation);
                }
                return true;
            default:
                if (dragging) {
                    row.setTranslationX(downTranslation);
                }
                return super.dispatchTouchEvent(event);
        }
    }
}
