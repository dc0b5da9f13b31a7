package app.request

/** Told the result of a user list request. */
fun interface ResponseListener {
    fun onUsersResponse(result: RequestResult)
}
