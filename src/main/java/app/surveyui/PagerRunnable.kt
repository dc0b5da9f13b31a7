package app.surveyui

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * Moves a survey's pager after a delay: kind 1 to the next page, 0 to the previous.
 */
class PagerRunnable(private val fragment: Any?, private val pager: Any, private val kind: Int) : Runnable {
    override fun run() {
        val step = if (kind == 1) 1 else -1
        when (pager) {
            is ViewPager -> if (pager.currentItem + step >= 0) pager.setCurrentItem(pager.currentItem + step, true)
            is ViewPager2 -> if (pager.currentItem + step >= 0) pager.setCurrentItem(pager.currentItem + step, true)
        }
    }
}
