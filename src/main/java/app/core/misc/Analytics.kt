package app.core.misc

import app.tasks2.BaseDataSource

/** The bug report's recording events: the one event source its screens observe for recorded files ready to upload. */
object Analytics {
    private val dataSource = BaseDataSource(0)

    @JvmStatic
    fun getDataSource(): BaseDataSource = dataSource
}
