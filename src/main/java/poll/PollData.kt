/*
 * PollData wraps a poll's text, compared and hashed by that text alone, so equal texts give equal
 * objects.
 */
package poll

class PollData internal constructor(val text: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollData) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "PollData(text=$text)"
    }
}
