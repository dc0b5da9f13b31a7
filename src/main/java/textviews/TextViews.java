package textviews;

import android.widget.TextView;

import linkify.TextLinkifier;

/** Starts routing a text view's link taps; the kinds of links to find are added to the result. */
public final class TextViews {

    private TextViews() {
    }

    public static TextLinkifier wrap(TextView textView) {
        return TextLinkifier.with(textView);
    }
}
