package entries

/**
 * A named block of JSON (device info, user data, ...) shown in a report; the name is the label.
 */
class JsonEntry(var name: String, var json: String?)
