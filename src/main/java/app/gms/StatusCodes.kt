package app.gms

/** The Play services status codes, under the name the component code imports. */
typealias StatusCodes = com.google.android.gms.common.api.CommonStatusCodes
