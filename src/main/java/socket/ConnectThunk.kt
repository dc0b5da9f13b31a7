package socket

/** A first connect: the user id and its access token (the token may be absent). */
class ConnectThunk(val credentials: Pair<String, String?>) : SocketAuth() {
    override fun queryParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        params["user_id"] = credentials.first
        credentials.second?.let { params["access_token"] = it }
        return params
    }
}
