package experimentcache

import experimentdb.ExperimentsDao

/** Where the experiments of APM sessions are kept: read through its table's DAO. */
class ExperimentsRepository(@JvmField val dao: ExperimentsDao)
