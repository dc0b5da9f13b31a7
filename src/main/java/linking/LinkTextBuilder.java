package linking;

import android.widget.TextView;

import linkify.TextLinkifier;

/** Starts routing a text view's link taps; the kinds of links to find are added to the builder. */
public final class LinkTextBuilder {

    private LinkTextBuilder() {
    }

    public static TextLinkifier from(TextView textView) {
        return TextLinkifier.with(textView);
    }
}
