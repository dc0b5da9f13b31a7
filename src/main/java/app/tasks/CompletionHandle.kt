package app.tasks

/**
 * Passed with a completed remote request so the service can tell it was finished locally.
 */
class CompletionHandle
