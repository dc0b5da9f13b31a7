package com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses

/**
 * The live show's shared event of a copied comment count: how many, on which show's channel.
 */
class CopyPasteCount {
    var channelId: String? = null
    var copyPasteCount: Int = 0
}
