/*
 * Maps a PendingInvitationsResponse to a FriendInvitationsWrapper by passing it unchanged to
 * RestModelMapper.toFriendInvitations; the class holds no state.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import friend.FriendInvitationsWrapper

internal class RestApiManagerAcceptInvitationFromUser1 : Function1<PendingInvitationsResponse,FriendInvitationsWrapper> {
  override operator fun invoke(response: PendingInvitationsResponse): FriendInvitationsWrapper = RestModelMapper.toFriendInvitations(response)
}
