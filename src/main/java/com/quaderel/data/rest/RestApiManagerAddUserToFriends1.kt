package com.quaderel.data.rest

import com.quaderel.data.database.model.friend.FriendInvitationsInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse

internal class RestApiManagerAddUserToFriends1 : Function1<PendingInvitationsResponse,FriendInvitationsInsertModel> {
  /**
   * Maps the returned pending-invitations response into the insert model; RestModelMapper does all
   * the field conversion.
   */
  override operator fun invoke(response: PendingInvitationsResponse): FriendInvitationsInsertModel = RestModelMapper.toFriendInvitationInsertModel(response = response)
}
