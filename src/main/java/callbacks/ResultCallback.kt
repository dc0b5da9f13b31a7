package callbacks

/**
 * Receives a result when it is ready.
 */
interface ResultCallback
