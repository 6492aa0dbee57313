package com.quaderel.app.ui.global.friends.invitations

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.data.storage.friends.Invitation
import com.quaderel.domain.user.UserDomainModel
import connection.ConnectionLiveData
import friends.AcceptInvitationFromUserUseCase
import friends.CancelInvitationFromUserUseCase
import friends.LoadFriendInvitationsUseCase
import friends.ObserveFriendInvitationsUseCase
import invitation.PendingFriendInvitation
import invitation.RequestedFriendInvitation
import invitationitems.InvitationListElement
import invitationitems.InvitationListItem
import invitationitems.PendingInvitationListItem
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import livedata.toLiveData
import observer.EventLiveData

/**
 * The user's open friend invitations: the received ones under the invitations title, the sent
 * ones under the outgoing title; accepting, declining and withdrawing them.
 */
class InvitationsViewModel(
    context: Context,
    private val _observeFriendInvitationsUseCase: ObserveFriendInvitationsUseCase,
    private val _loadFriendInvitationsUseCase: LoadFriendInvitationsUseCase,
    private val _acceptInvitationFromUserUseCase: AcceptInvitationFromUserUseCase,
    private val _cancelInvitationFromUserUseCase: CancelInvitationFromUserUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val connectionLiveData = ConnectionLiveData(context)

    /** The list InvitationsAdapter shows, again on every change of the stored invitations. */
    val invitationsLiveData: LiveData<List<InvitationListElement>> =
        _observeFriendInvitationsUseCase.execute()
            .map { toListElements(it) }
            .toLiveData(BackpressureStrategy.LATEST)

    /** Loads the open invitations from the server; the list follows the stored ones. */
    fun loadInvitations() {
        run(_loadFriendInvitationsUseCase.execute(), NetworkObserverMode.WITHOUT_OFFLINE)
    }

    /** Accepts the invitation from [user], who becomes a friend. */
    fun acceptInvitationFromUser(user: UserDomainModel) {
        run(_acceptInvitationFromUserUseCase.execute(user), NetworkObserverMode.ALL)
    }

    /** Declines the invitation from [user], or withdraws the one sent to [user]. */
    fun cancelInvitationFromUser(user: UserDomainModel) {
        run(_cancelInvitationFromUserUseCase.execute(user.id), NetworkObserverMode.ALL)
    }

    override fun onCleared() {
        _compositeDisposable.clear()
        super.onCleared()
    }

    private fun run(request: Single<Boolean>, mode: NetworkObserverMode) {
        _compositeDisposable.add(
            request
                .doOnSubscribe { loadingScreenLiveData.postValue(true) }
                .doFinally { loadingScreenLiveData.postValue(false) }
                .subscribe({}, { throwable -> networkLiveData.postError(throwable, mode) })
        )
    }

    companion object {
        /**
         * Received invitations (type 0) under the invitations title, sent ones (type 1) under the
         * outgoing title; a title only above rows.
         */
        @JvmStatic
        fun toListElements(invitations: List<Invitation>): List<InvitationListElement> {
            val received = invitations.filter { it.type == PendingFriendInvitation }.map { InvitationListItem(it.user) }
            val sent = invitations.filter { it.type == RequestedFriendInvitation }.map { PendingInvitationListItem(it.user) }
            val elements = ArrayList<InvitationListElement>()
            if (received.isNotEmpty()) {
                elements.add(InvitationListElement.INVITATIONS_TITLE)
                elements.addAll(received)
            }
            if (sent.isNotEmpty()) {
                elements.add(InvitationListElement.OUTGOING_TITLE)
                elements.addAll(sent)
            }
            return elements
        }
    }
}
