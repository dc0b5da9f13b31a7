package app.trends

/** The memory trend observed for a memory-pressure detector, fresh for each holder. */
class ObservedMemoryTrend
