package com.quaderel.data.rest

import com.quaderel.data.database.model.friend.FriendInvitationsInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse

internal class RestApiManagerCancelInvitationFromUser1 : Function1<PendingInvitationsResponse, FriendInvitationsInsertModel> {
  /**
   * Converts the pending-invitations response into the same insert model used when accepting or
   * adding a friend.
   */
  override operator fun invoke(response: PendingInvitationsResponse): FriendInvitationsInsertModel = RestModelMapper.toFriendInvitationInsertModel(response = response)
}
