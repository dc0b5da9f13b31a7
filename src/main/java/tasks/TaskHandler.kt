package tasks

/** A task of the performance features that the service factory hands around. */
interface TaskHandler
