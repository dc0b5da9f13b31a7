/*
 * A no-argument function object returning a fresh CopyPasteCount on every call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.CopyPasteCount

internal object CopyPasteCountProvider : () -> CopyPasteCount {
    override fun invoke() = CopyPasteCount()
}
