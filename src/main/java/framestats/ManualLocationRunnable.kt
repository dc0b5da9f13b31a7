package framestats

/** The frame-stats settings the collector is built with. */
interface ManualLocationRunnable
