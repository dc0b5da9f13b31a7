package app.channel.params

import app.chat.ChannelOrder
import app.chat.HiddenChannelFilter
import app.chat.MemberStateFilter
import app.chat.PublicChannelFilter
import app.chat.QueryType
import app.chat.UnreadChannelFilter
import chat.channel.SuperChannelFilter

/**
 * What a group channel list query asks for: the order, which channels to include, the filters and
 * the page size. A query reads these once, when it is built.
 */
class ChannelListParams(
    var order: ChannelOrder = ChannelOrder.LATEST_LAST_MESSAGE,
    var includeEmpty: Boolean = true,
    var includeFrozen: Boolean = true,
    var includeMetadata: Boolean = true,
    var superChannelFilter: SuperChannelFilter = SuperChannelFilter.ALL,
    var publicChannelFilter: PublicChannelFilter = PublicChannelFilter.ALL,
    var unreadChannelFilter: UnreadChannelFilter = UnreadChannelFilter.ALL,
    var hiddenChannelFilter: HiddenChannelFilter = HiddenChannelFilter.UNHIDDEN,
    var myMemberStateFilter: MemberStateFilter = MemberStateFilter.ALL,
    var customTypeStartsWithFilter: String? = null,
    var channelUrlsFilter: List<String>? = null,
    var channelNameContainsFilter: String? = null,
    var customTypesFilter: List<String>? = null,
    var metaDataOrderKeyFilter: String? = null,
    var limit: Int = 20,
) {
    var includeChatNotifications: Boolean = false

    /** How the ids of a members-include-in filter combine. */
    var userIdsIncludeFilterQueryType: QueryType = QueryType.AND

    /** Whether channels the user has left or that were deleted are listed too. */
    var includeDeletedOption: Boolean = false

    override fun toString(): String =
        "ChannelListParams(order=$order, includeEmpty=$includeEmpty, includeFrozen=$includeFrozen, " +
            "includeMetadata=$includeMetadata, superChannelFilter=$superChannelFilter, " +
            "publicChannelFilter=$publicChannelFilter, unreadChannelFilter=$unreadChannelFilter, " +
            "hiddenChannelFilter=$hiddenChannelFilter, myMemberStateFilter=$myMemberStateFilter, " +
            "customTypeStartsWithFilter=$customTypeStartsWithFilter, channelUrlsFilter=$channelUrlsFilter, " +
            "channelNameContainsFilter=$channelNameContainsFilter, customTypesFilter=$customTypesFilter, " +
            "metaDataOrderKeyFilter=$metaDataOrderKeyFilter, limit=$limit, " +
            "includeChatNotifications=$includeChatNotifications)"
}
