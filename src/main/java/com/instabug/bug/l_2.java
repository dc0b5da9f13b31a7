package com.instabug.bug;

import android.text.Html;
import android.text.Spanned;

/**
 * Text helper of the minified app code: HTML text to styled text. Its callers use it from API 24 on
 * (older releases call the one-argument Html.fromHtml themselves).
 */
public final class l_2 {

    private l_2() {}

    /** The HTML text as styled text, in the legacy mode (block elements apart by blank lines). */
    public static Spanned k(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
