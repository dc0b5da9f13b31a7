package app.measurement

/** The kinds of consent the measurement part records, in the order their codes are written. */
enum class ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
