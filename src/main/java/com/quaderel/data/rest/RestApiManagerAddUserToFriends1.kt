/*
 * Performs the same mapping as RestApiManagerAcceptInvitationFromUser1: the whole
 * PendingInvitationsResponse goes to RestModelMapper.toFriendInvitations, and no state is kept.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import friend.FriendInvitationsWrapper

internal class RestApiManagerAddUserToFriends1 : Function1<PendingInvitationsResponse,FriendInvitationsWrapper> {
  override operator fun invoke(response: PendingInvitationsResponse): FriendInvitationsWrapper = RestModelMapper.toFriendInvitations(response)
}
