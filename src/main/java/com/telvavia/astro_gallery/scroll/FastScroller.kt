package com.telvavia.astro_gallery.scroll

import utils.DisplayUtils

/** The scroll bar of a [FastScrollRecyclerView]: its track width and thumb height in pixels. */
class FastScroller(recyclerView: FastScrollRecyclerView) {

    val width: Int = DisplayUtils.dpToPx(recyclerView.resources, 8f)
    val thumbHeight: Int = DisplayUtils.dpToPx(recyclerView.resources, 52f)

    /** How the section popup is placed; DEFAULT centres it in the list. */
    enum class Style(private val value: Int) {
        DEFAULT(0);

        fun value(): Int = value
    }
}
