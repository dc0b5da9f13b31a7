package app.holder

import app.enums.ServiceEntry

/** A chat session key and the services it was issued for. */
data class SessionKeyInfo(
    val sessionKey: String,
    val services: List<ServiceEntry>
)
