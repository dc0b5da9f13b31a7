/*
 * Shows a tour step as a full-screen overlay. It dims everything, cuts a clear rectangle or circle
 * around the target view, and places a white title and text box next to it. onLayout works out the
 * target's rectangle and the box position. dispatchDraw paints the dim layer and the cut-out using
 * that rectangle, so layout must run before a correct draw. onTouchEvent consumes every touch and,
 * on release, checks the highlight mode to decide whether to call dismiss.
 */
package showcase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavia.phone.advice.main.ui.fragments.FragmentHome4QueueListener;

import app.tour.highlight.Alignment;
import app.tour.highlight.HighlightMode;
import app.tour.highlight.PointerShape;

/**
 * The home tour overlay: dims the screen except a window around the target view and shows the
 * title and text beside it (below the target when there is room, else above; centred with
 * Alignment.center). A tap that the highlight mode accepts removes the overlay and tells the
 * listener, with the target, that the tour step was seen.
 */
public class HighlightView extends FrameLayout {

    public Alignment alignment = Alignment.auto;
    public HighlightMode highlightMode = HighlightMode.targetView;
    public FragmentHome4QueueListener listener;

    private final View target;
    private final PointerShape pointerShape;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    private final LinearLayout messageView;
    private final TextView titleView;
    private final TextView contentView;

    public HighlightView(Context context, View target, PointerShape pointerShape) {
        super(context);
        this.target = target;
        this.pointerShape = pointerShape;
        setWillNotDraw(false);
        // The software layer gives the view its own bitmap, so the CLEAR paint erases the dim
        // pixels drawn earlier and the screen below shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // In ARGB, an alpha of 0xB3 out of 0xFF is about 70% opaque black.
        dimPaint.setColor(0xB3000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        messageView = new LinearLayout(context);
        messageView.setOrientation(LinearLayout.VERTICAL);
        messageView.setBackgroundColor(Color.WHITE);
        // This converts 12 dp to pixels, so a density of 2 gives 24 px of padding.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setVisibility(GONE);
        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        messageView.addView(titleView);
        messageView.addView(contentView);
        addView(messageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A null or empty title hides the title line. */
    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    /** In sp. */
    public void setTitleTextSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** In sp. */
    public void setContentTextSize(int size) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationOnScreen(own);
        target.getLocationOnScreen(at);
        // The target's screen position minus this overlay's screen position gives the target in
        // overlay coordinates. For example, an overlay at (0,50) and a target at (100,300) sized
        // 200x80 give the rectangle (100,250,300,330).
        targetRect.set(at[0] - own[0], at[1] - own[1], at[0] - own[0] + target.getWidth(), at[1] - own[1] + target.getHeight());
        int width = messageView.getMeasuredWidth();
        int height = messageView.getMeasuredHeight();
        // The box starts at the target's left edge but is kept inside the overlay. With a width of
        // 1080, a box of 400 and a target left of 900, x is min(900,680), which is 680.
        int x = alignment == Alignment.center ? (getWidth() - width) / 2
                : (int) Math.max(0, Math.min(targetRect.left, getWidth() - width));
        // If the overlay height is 1920, the target bottom is 1800 and the box is 300 tall, then
        // 2100 does not fit. The box goes above the target, clamped at 0.
        boolean below = targetRect.bottom + height <= getHeight();
        int y = below ? (int) targetRect.bottom : (int) Math.max(0, targetRect.top - height);
        messageView.layout(x, y, x + width, y + height);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        if (pointerShape == PointerShape.circle) {
            // The radius is half the larger side, so a 200x80 target gets a radius of 100.
            float radius = Math.max(targetRect.width(), targetRect.height()) / 2f;
            canvas.drawCircle(targetRect.centerX(), targetRect.centerY(), radius, clearPaint);
        } else {
            canvas.drawRect(targetRect, clearPaint);
        }
        // Children are drawn after the dim and the cut-out, so the message box is painted on top
        // and is not erased.
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, so the screen underneath never receives touches while the
        // overlay is shown. Only the release decides dismissal.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        boolean onTarget = targetRect.contains(x, y);
        Rect message = new Rect();
        messageView.getHitRect(message);
        boolean onMessage = message.contains((int) x, (int) y);
        boolean dismiss;
        switch (highlightMode) {
            case outside:
                // A tap anywhere outside the message box dismisses, including a tap on the target.
                dismiss = !onMessage;
                break;
            case targetView:
                dismiss = onTarget;
                break;
            case selfView:
                dismiss = onMessage;
                break;
            case outsideTargetAndMessage:
                dismiss = !onTarget && !onMessage;
                break;
            default:
                // Any mode not listed above dismisses on every tap.
                dismiss = true;
                break;
        }
        if (dismiss) {
            dismiss();
        }
        return true;
    }

    /** Removes the overlay and reports the step as seen. */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The listener is told even when the overlay had no ViewGroup parent to be removed from.
        if (listener != null) {
            listener.onFocusClick(target);
        }
    }
}
