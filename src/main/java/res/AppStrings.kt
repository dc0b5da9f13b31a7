package res

import com.telvavia.phone.advice.R

/** The astro gallery's strings, by the names its screens use. */
object AppStrings {
    @JvmField
    val Gallery: Int = R.string.gallery_title
}
