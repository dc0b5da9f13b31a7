package params

/**
 * What a user list query asks for: the users of these ids, those whose metadata key holds one of
 * the values, and how many a page brings (null filters ask for all).
 */
class MessageListParams(
    val userIds: List<String?>?,
    val metaDataKey: String?,
    val metaDataValues: List<String>?,
    val limit: Int,
)
