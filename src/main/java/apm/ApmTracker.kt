package apm

/** The APM tracker the weak registry hands out, one per key. */
class ApmTracker
