/*
 * Maps a PendingInvitationsResponse straight through RestModelMapper.toFriendInvitations, the same
 * conversion the accept and add-friend converters in this package use.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import friend.FriendInvitationsWrapper

internal class RestApiManagerCancelInvitationFromUser1 : Function1<PendingInvitationsResponse, FriendInvitationsWrapper> {
  override operator fun invoke(response: PendingInvitationsResponse): FriendInvitationsWrapper = RestModelMapper.toFriendInvitations(response)
}
