package app.strings

/** Base of the string parsing helpers (NumberParser). */
abstract class TextUtils2
