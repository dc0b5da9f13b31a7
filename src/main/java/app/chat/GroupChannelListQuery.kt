/*
 * Describes one group-channel list query. The limit, include flags, order and filter values are
 * read from ChannelListParams once, when the object is built, and cannot be reassigned afterwards.
 * Token and hasNext are public vars, so they are the only members that can change between pages.
 * toCommandParams passes the whole object, with a user and a sync mode, to
 * GroupChannelListRequest, so the request reads its filters from this instance rather than from
 * the params. toString prints every field.
 */
package app.chat

import app.channel.params.ChannelListParams
import app.channel.request.GroupChannelListRequest
import app.participant.User
import app.socket.SyncMode
import app.groupchannel.ChannelManager
import app.lambda.SessionContext
import chat.channel.SuperChannelFilter

public class GroupChannelListQuery internal constructor(
    context: SessionContext,
    channelManager: ChannelManager,
    private val params: ChannelListParams
) {

    /**
     * Unlike the other members, this value and hasNext are not taken from params; both start with
     * fixed defaults.
     */
    public var token: String = ""

    public var hasNext: Boolean = true

    /**
     * Evaluated once, from params, during construction; assigning new values on params afterwards
     * does not reach this query.
     */
    public val limit = params.limit

    public val includeEmpty = params.includeEmpty

    public val includeFrozen = params.includeFrozen

    public val includeMetadata = params.includeMetadata

    internal val includeDeletedOption = params.includeDeletedOption

    internal val createdAfter: Long? = null

    internal val createdBefore: Long? = null

    public val order: ChannelOrder = params.order

    public val metaDataOrderKeyFilter: String? = params.metaDataOrderKeyFilter

    public val userIdsIncludeFilterQueryType = params.userIdsIncludeFilterQueryType

    public val searchQuery: String? = null

    public val searchFields: List<String>? = null

    public val customTypeStartsWithFilter: String? = params.customTypeStartsWithFilter

    public val channelUrlsFilter: List<String>? = params.channelUrlsFilter

    public val channelNameContainsFilter: String? = params.channelNameContainsFilter

    public val customTypesFilter: List<String>? = params.customTypesFilter

    /**
     * These five filters are typed as non-null, so each always carries a value from params,
     * whereas the string and list filters may be null.
     */
    public val superChannelFilter: SuperChannelFilter = params.superChannelFilter

    public val publicChannelFilter: PublicChannelFilter = params.publicChannelFilter

    public val unreadChannelFilter: UnreadChannelFilter = params.unreadChannelFilter

    public val hiddenChannelFilter: HiddenChannelFilter = params.hiddenChannelFilter

    public val myMemberStateFilter: MemberStateFilter = params.myMemberStateFilter

    public val metaDataKey: String? = null

    public val metaDataValues: List<String>? = null

    public val metaDataValueStartsWith: String? = null

    public val nicknameContainsFilter: String? = null

    public val userIdsIncludeFilter: List<String>? = null

    public val userIdsExactFilter: List<String>? = null


    /** The request for the next page of this query, for [user], on the client [syncMode] names. */
    internal fun toCommandParams(user: User?, syncMode: SyncMode): GroupChannelListRequest =
        GroupChannelListRequest(this, user, syncMode)

    /**
     * The list filters except the two user-id lists go through toList before printing, and a null
     * list prints as null, for example searchFields=null. The token is printed inside single
     * quotes.
     */
    override fun toString(): String {
        return "GroupChannelListQuery(" +
            "token='$token', " +
            "hasNext=$hasNext, " +
            "limit=$limit, " +
            "includeEmpty=$includeEmpty, " +
            "includeFrozen=$includeFrozen, " +
            "includeMetadata=$includeMetadata, " +
            "order=$order, metaDataOrderKeyFilter=$metaDataOrderKeyFilter, " +
            "userIdsIncludeFilterQueryType=$userIdsIncludeFilterQueryType, " +
            "searchQuery=$searchQuery, searchFields=${searchFields?.toList()}, " +
            "customTypeStartsWithFilter=$customTypeStartsWithFilter, channelUrlsFilter=${channelUrlsFilter?.toList()}, " +
            "channelNameContainsFilter=$channelNameContainsFilter, " +
            "customTypesFilter=${customTypesFilter?.toList()}, " +
            "superChannelFilter=$superChannelFilter, " +
            "publicChannelFilter=$publicChannelFilter, unreadChannelFilter=$unreadChannelFilter, " +
            "hiddenChannelFilter=$hiddenChannelFilter, myMemberStateFilter=$myMemberStateFilter, " +
            "metaDataKey=$metaDataKey, metaDataValues=${metaDataValues?.toList()}, " +
            "metaDataValueStartsWith=$metaDataValueStartsWith, " +
            "nicknameContainsFilter=$nicknameContainsFilter, " +
            "userIdsIncludeFilter=$userIdsIncludeFilter, " +
            "userIdsExactFilter=$userIdsExactFilter)"
    }
}
