/*
 * Converts between a comma-separated string and a list. Backslashes become \/\ and commas become
 * \, before joining; split reverses both, so ["a,b","c"] joins to a\,b,c and splits back.
 */
package app.session3

import app.codec.Codec

internal object StringListConverter : Codec<String, List<String>> {
    private val commaSplitRegex: Regex = Regex("((?<!\\\\),)|((?<=\\\\/\\\\),)")
    fun split(value: String): List<String> {
        val mine = value
        // An empty string gives an empty list rather than a list holding one empty item.
        val other = if (mine.length == 0) {
            emptyList()
        } else {
            commaSplitRegex.split(value).map { it.replace("\\,", ",").replace("\\/\\", "\\") }
        }
        return other
    }

    override fun encode(value: String): List<String> = split(value)

    override fun decode(value: List<String>): String = join(value)

    fun join(type1: List<String>): String = type1.joinToString(",", transform = this::escapeSpecialCharacters)

    private fun escapeSpecialCharacters(value: String): String = value.replace("\\", "\\/\\").replace(",", "\\,")
}
