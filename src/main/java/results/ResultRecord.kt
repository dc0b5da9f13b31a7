package results

/** Marks a stored result record, which the dispatchers tell apart from other values by type. */
interface ResultRecord
