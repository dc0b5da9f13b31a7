package conversions;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import scala.collection.immutable.List;
import scala.collection.immutable.Nil$;

import spans.SpanRange;

/** Reads the links of a text as span ranges, and gives a text as a Spannable. */
public final class SpanConversions {
    private SpanConversions() {
    }

    /** The clickable spans of the text with their ranges and flags, in the text's span order. */
    public static List spanRanges(Spanned text) {
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        List ranges = Nil$.MODULE$;
        for (int i = spans.length - 1; i >= 0; i--) {
            ClickableSpan span = spans[i];
            ranges = ranges.$colon$colon(new SpanRange(span, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span)));
        }
        return ranges;
    }

    /** The text itself when it is a Spannable, else a Spannable copy of it with its spans. */
    public static Spannable toSpannable(Spanned text) {
        return text instanceof Spannable ? (Spannable) text : new SpannableString(text);
    }
}
