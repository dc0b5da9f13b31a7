package app.query

import app.lambda.SessionContext

/**
 * A paged query of the application's users: the token of the next page ("next" of the last
 * response; empty on the last page), whether more pages remain, and whether a page is loading.
 */
class UserListQuery(val context: SessionContext) {
    var token: String = ""
    var hasNext: Boolean = true
    var isLoading: Boolean = false
}
