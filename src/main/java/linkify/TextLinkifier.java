package linkify;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import weblinks.Holder;

/**
 * Makes a text view's links tappable and routes the taps: the links already in its text (from
 * HTML) stay, the kinds named by the mask (Linkify's WEB_URLS 1, EMAIL_ADDRESSES 2, PHONE_NUMBERS
 * 4) are found in the plain text as well, and each tapped link is offered to the listener first;
 * one it does not handle opens as usual.
 */
public final class TextLinkifier {

    /** Told of a tapped link and the view it is in; true when it handled the tap. */
    public interface OnLinkClickListener {
        boolean onClick(View textView, String url);
    }

    private final TextView textView;
    private int mask;
    private OnLinkClickListener listener;

    private TextLinkifier(TextView textView) {
        this.textView = textView;
    }

    public static TextLinkifier with(TextView textView) {
        return new TextLinkifier(textView);
    }

    /** Web addresses, e-mail addresses and phone numbers. */
    public TextLinkifier useDefaults() {
        return addMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
    }

    public TextLinkifier addMask(int flags) {
        mask |= flags;
        return this;
    }

    public TextLinkifier setOnLinkClickListener(OnLinkClickListener listener) {
        this.listener = listener;
        return this;
    }

    public TextLinkifier setOnLinkClickListener(Holder holder) {
        return setOnLinkClickListener((view, url) -> holder.onLinkClicked(url));
    }

    public TextLinkifier setListener(Holder holder) {
        return setOnLinkClickListener(holder);
    }

    public TextView start() {
        return apply();
    }

    public TextView apply() {
        Spannable text = new SpannableString(textView.getText());
        URLSpan[] existing = text.getSpans(0, text.length(), URLSpan.class);
        int[][] ranges = new int[existing.length][];
        for (int i = 0; i < existing.length; i++) {
            ranges[i] = new int[]{text.getSpanStart(existing[i]), text.getSpanEnd(existing[i])};
        }
        if (mask != 0) {
            // Linkify drops the spans it finds in place, so the text's own links are put back.
            Linkify.addLinks(text, mask);
            for (int i = 0; i < existing.length; i++) {
                text.setSpan(existing[i], ranges[i][0], ranges[i][1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
        textView.setMovementMethod(new RoutingMovementMethod());
        return textView;
    }

    /** A link movement that asks the listener before a tapped link opens. */
    private final class RoutingMovementMethod extends LinkMovementMethod {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                if (widget.getLayout() != null) {
                    int line = widget.getLayout().getLineForVertical(y);
                    int offset = widget.getLayout().getOffsetForHorizontal(line, x);
                    URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
                    if (spans.length > 0 && listener.onClick(widget, spans[0].getURL())) {
                        return true;
                    }
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
