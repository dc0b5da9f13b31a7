package app.linkify;

import android.widget.TextView;

import linkify.TextLinkifier;

/** Routes a text view's link taps, its web addresses found in the plain text as well. */
public final class CrashReporter {

    private CrashReporter() {
    }

    public static TextLinkifier linkify(TextView textView) {
        return TextLinkifier.with(textView).addMask(android.text.util.Linkify.WEB_URLS);
    }
}
