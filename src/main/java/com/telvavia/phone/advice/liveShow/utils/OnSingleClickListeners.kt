package com.telvavia.phone.advice.liveShow.utils

import android.view.View

/**
 * Lets Kotlin callers write `OnSingleClickListener { ... }` for the abstract class.
 */
fun OnSingleClickListener(block: (View) -> Unit): OnSingleClickListener = object : OnSingleClickListener() {
    override fun onSingleClick(v: View) {
        block(v)
    }
}
