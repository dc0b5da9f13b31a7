package network

/** One named parameter of a request (query or multipart field). */
data class RequestParameter<T>(val key: String, val value: T)
