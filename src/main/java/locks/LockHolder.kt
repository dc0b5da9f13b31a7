package locks

/**
 * The object a transport's close is synchronized on.
 */
class LockHolder
