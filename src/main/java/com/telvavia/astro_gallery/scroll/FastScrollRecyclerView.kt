package com.telvavia.astro_gallery.scroll

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView with a fast-scroll bar; the section popup places itself from the bar's width and
 * thumb height.
 */
class FastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val scroller = FastScroller(this)

    fun getScrollBarWidth(): Int = scroller.width

    fun getScrollBarThumbHeight(): Int = scroller.thumbHeight
}
