package app.eventlog

import java.io.InputStream
import java.io.ObjectInputStream

/**
 * The stream ReportHelper reads the persisted events file with.
 */
class EventsObjectInputStream(input: InputStream) : ObjectInputStream(input)
