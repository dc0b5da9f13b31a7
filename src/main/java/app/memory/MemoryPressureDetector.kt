package app.memory

/** The memory-pressure detector whose trend a repro step's preview args may carry. */
interface MemoryPressureDetector
