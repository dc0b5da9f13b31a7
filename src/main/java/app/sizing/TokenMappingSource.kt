package app.sizing

/** Where the app token sent with requests comes from. */
interface TokenMappingSource {
    fun getAppToken(): String?
}
