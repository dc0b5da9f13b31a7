package textutils

/** Text without its leading and trailing whitespace. */
object TextTrimmer {
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
