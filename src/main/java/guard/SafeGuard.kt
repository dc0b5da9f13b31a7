package guard

/** Names the guarded comparisons whose crashes are ignored (and reported) instead of thrown. */
object SafeGuard
