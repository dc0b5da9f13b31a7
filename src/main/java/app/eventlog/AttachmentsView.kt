package app.eventlog

import java.io.Serializable

/**
 * The app events kept on disk between runs. ReportHelper writes it whole with an
 * ObjectOutputStream and reads it back once; a missing or unreadable file gives an empty one.
 */
class AttachmentsView : Serializable
