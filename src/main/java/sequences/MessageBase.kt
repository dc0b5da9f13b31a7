package sequences

import android.text.style.ClickableSpan

/** The clickable spans of a text, each with where it starts and ends, in the text's span order. */
class MessageBase(@JvmField val entries: List<Entry>) {
    class Entry(@JvmField val span: ClickableSpan, @JvmField val start: Int, @JvmField val end: Int)
}
