package friendsearch

/**
 * A search of the user's friends by [searchQuery]: at most [limit] of them (null: the server's
 * page size) after the friend [lastViewedPage] (a person id; null: from the first).
 */
data class SearchFriendsParams(
    @JvmField val searchQuery: String,
    @JvmField val limit: Int?,
    @JvmField val lastViewedPage: String?,
)
