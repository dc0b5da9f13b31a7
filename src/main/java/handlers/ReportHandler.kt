package handlers

/** A step that handles the compose spans' report of a session (building or uploading it). */
interface ReportHandler
