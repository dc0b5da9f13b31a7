package linkitems

/** A link shown in a list; tapping it opens [url]. */
class UrlLinkItem(val title: String?, val url: String?)
