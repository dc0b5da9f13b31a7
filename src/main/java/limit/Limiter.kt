package limit

/** A cap on how many of one kind of job the chat cache lets run at once. */
class Limiter(val limit: Int)
