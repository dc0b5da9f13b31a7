package app.reporting

/**
 * The repro step preview screen as its presenter holds it.
 */
interface ManualLocationRunnable
