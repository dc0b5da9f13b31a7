// Stand-in for the Textoo text-view library (not served): config(textView) gathers link handlers;
// apply() makes the text's links clickable, each tap asking the handlers in turn and opening the
// link as usual when none handles it.
package org.bluecabin.textoo;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class Textoo {

    /** Told of a tapped link; true when it handled the tap. */
    public interface LinksHandler {
        boolean onClick(View view, String url);
    }

    public static final class Configurator {
        private final TextView textView;
        private final List<LinksHandler> handlers = new ArrayList<>();

        Configurator(TextView textView) {
            this.textView = textView;
        }

        public Configurator addLinksHandler(LinksHandler handler) {
            handlers.add(handler);
            return this;
        }

        public TextView apply() {
            SpannableString text = new SpannableString(textView.getText());
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        for (LinksHandler handler : handlers) {
                            if (handler.onClick(widget, span.getURL())) {
                                return;
                            }
                        }
                        span.onClick(widget);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return textView;
        }
    }

    private Textoo() {
    }

    public static Configurator config(TextView textView) {
        return new Configurator(textView);
    }
}
