package com.instabug.bug;

import android.text.Html;
import android.text.Spanned;

/**
 * Text helper of the minified app code: HTML text to styled text. Its callers use it from API 24 on
 * (older releases call the one-argument Html.fromHtml themselves).
 */
public final class HtmlText {

    private HtmlText() {}

    /** The HTML text as styled text, in the legacy mode (block elements apart by blank lines). */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
