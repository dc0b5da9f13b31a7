package featurerequests

/**
 * A feature request of the user (name and email as identified, with the app's feature flags then).
 */
class FeatureRequest(
    @JvmField val userName: String?,
    @JvmField val userEmail: String?,
    @JvmField val flags: Any?,
) {
    @JvmField var id: Long = 0L
    @JvmField var title: String? = null
    @JvmField var description: String? = null
    @JvmField var status: FeatureRequestStatus = FeatureRequestStatus.Open
    @JvmField var likesCount: Int = 0
    @JvmField var commentsCount: Int = 0
    @JvmField var isLiked: Boolean = false
    @JvmField var date: Long = 0L
    @JvmField var colorCode: String? = null
    @JvmField var creatorName: String? = null
    @JvmField var userVoteStatus: UserVoteStatus = UserVoteStatus.NOTHING
}
