package com.quaderel.data.database.model.user

/**
 * One page of users: the total count and whether more pages follow come from the page's meta.
 */
data class PagedUsersDB(
    @JvmField val allItems: Int,
    @JvmField val users: List<UserDB>,
    @JvmField val isMore: Boolean,
)
