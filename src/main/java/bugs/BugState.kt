package bugs

/**
 * Where a bug report stands in its upload: the report itself, then its logs, then its attachments.
 */
enum class BugState {
    IN_PROGRESS,
    READY_TO_BE_SENT,
    LOGS_READY_TO_BE_UPLOADED,
    ATTACHMENTS_READY_TO_BE_UPLOADED,
}
