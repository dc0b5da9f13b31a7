package surveymodel

/**
 * The country the user was resolved to.
 */
class CountryInfo(@JvmField val countryCode: String?) {
    override fun toString(): String = "CountryInfo(countryCode=$countryCode)"
}
