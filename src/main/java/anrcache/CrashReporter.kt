package anrcache

import crashcache.CacheDirs

/** The ANR reports waiting in the crash cache, named by file name. */
object CrashReporter {
    @JvmStatic
    fun getCachedAnrs(): ArrayList<String?> = ArrayList(CacheDirs.reports(anr = true).map { it.name })

    @JvmStatic
    fun getAnrsCount(): Int = CacheDirs.reports(anr = true).size
}
