package app.query

import app.lambda.SessionContext
import params.MessageListParams

/**
 * A paged query of the application's users: the token of the next page ("next" of the last
 * response; empty on the last page), whether more pages remain, and whether a page is loading.
 */
class UserListQuery(val context: SessionContext) {
    var token: String = ""
    var hasNext: Boolean = true
    var isLoading: Boolean = false

    // The filters of a query made from its params: page size, user ids, metadata key and values.
    var limit: Int = 20
    var ids: List<String?>? = null
    var filter: String? = null
    var keyword: List<String>? = null

    constructor(context: SessionContext, params: MessageListParams) : this(context) {
        limit = params.limit
        ids = params.userIds
        filter = params.metaDataKey
        keyword = params.metaDataValues
    }
}
