package com.quaderel.app.ui.event.helpdesk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import inbox.GetInboxThreadIfExistsUseCase
import inbox.InboxThreadDomainModel
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import resource.Resource
import user.GetUserUseCase

/**
 * The help desk screen: the person who answers for the help desk component (its additional info's
 * "user_uuid"), loaded from the server, and a conversation with them: the inbox thread the user
 * already has with them, else a new one.
 */
class HelpDeskViewModel(
    private val _getUserUseCase: GetUserUseCase,
    private val _getInboxThreadIfExistsUseCase: GetInboxThreadIfExistsUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    /** The help desk's person; null when the component names none. */
    val helpDeskUserLiveData = MutableLiveData<UserDomainModel?>()
    val navigationLiveData = EventLiveData<NavDirections>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    fun loadHelpDesk(component: ComponentDomainModel) {
        val userUuid = (component.additionalInfo?.get(USER_UUID) as? String)?.takeIf { it.isNotBlank() }
        if (userUuid == null) {
            helpDeskUserLiveData.value = null
            return
        }
        _compositeDisposable.add(
            _getUserUseCase.execute(userUuid).subscribeWith(object : NetworkObserver(networkLiveData, loadingScreenLiveData) {
                override fun doOnSuccess(response: Any) {
                    helpDeskUserLiveData.value = response as UserDomainModel
                }
            })
        )
    }

    /** Opens the conversation with the help desk's person. */
    fun contactHelpDesk() {
        val user = helpDeskUserLiveData.value ?: return
        _compositeDisposable.add(
            _getInboxThreadIfExistsUseCase.execute(listOf(user.id)).subscribeWith(object : NetworkObserver(networkLiveData, loadingScreenLiveData) {
                @Suppress("UNCHECKED_CAST")
                override fun doOnSuccess(response: Any) {
                    navigationLiveData.value = ActionHelpDeskFragmentToInboxThreadFragment((response as Resource<InboxThreadDomainModel>).data, user.id)
                }
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    companion object {
        /** The additional-info key naming the help desk's person. */
        const val USER_UUID = "user_uuid"
    }
}
