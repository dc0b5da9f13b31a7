package results

/** The outcome of loading a list screen's items: the loaded [data]. */
class LoadResult(@JvmField val data: Any?)
