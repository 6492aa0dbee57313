package com.quaderel.data.rest

import com.quaderel.data.database.model.friend.FriendInvitationsInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse

/**
 * Converts a pending-invitations response into the friend invitation insert model by handing it to
 * RestModelMapper.
 */
internal class RestApiManagerAcceptInvitationFromUser1 : Function1<PendingInvitationsResponse,FriendInvitationsInsertModel> {
  override operator fun invoke(response: PendingInvitationsResponse): FriendInvitationsInsertModel = RestModelMapper.toFriendInvitationInsertModel(response = response)
}
