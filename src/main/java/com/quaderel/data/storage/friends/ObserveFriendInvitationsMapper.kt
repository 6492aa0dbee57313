package com.quaderel.data.storage.friends

import com.quaderel.data.mapper.BookingReservationMapper
import relation.FriendInvitationWithUsers as ConnectionWithUserDB

/**
 * [Function1] implementation that maps a list of [ConnectionWithUserDB] items to [Invitation] items.
 */
internal class ObserveFriendInvitationsMapper : Function1<List<ConnectionWithUserDB>, List<Invitation>> {

    override fun invoke(invitations: List<ConnectionWithUserDB>): List<Invitation> {
        // The whole list goes to the shared mapper in one call, with no filtering of items here.
        return BookingReservationMapper.toInvitationItems(invitations)
    }

}
