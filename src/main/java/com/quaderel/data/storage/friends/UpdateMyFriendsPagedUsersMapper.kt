/*
 * Converts a database user page into the domain page model for updated friends, delegating to
 * BookingReservationMapper just as the get-friends mapper does.
 */
package com.quaderel.data.storage.friends

import com.quaderel.data.database.model.user.PagedUsersDB
import com.quaderel.data.mapper.BookingReservationMapper
import app.users.paging.PagedUsersDomainModel

/**
 * [Function1] implementation that maps [PagedUsersDB] to [PagedUsersDomainModel].
 */
internal class UpdateMyFriendsPagedUsersMapper : Function1<PagedUsersDB, PagedUsersDomainModel> {

    override fun invoke(pagedUsers: PagedUsersDB): PagedUsersDomainModel {
        return BookingReservationMapper.toPagedUsersDomainModel(pagedUsers)
    }
}
