package util

/** The one-element list helper, as the channel cache names it. */
typealias ListHelper = Lists
