/*
 * Drives an inbox conversation screen: it creates threads, loads thread details, both
 * participants' profiles and pages of messages, sends and resends messages, and validates the
 * message input. Every operation gets an InboxStorage by casting a use case's repository, builds a
 * reactive stream from it, and passes that stream to the use case's execute. The resulting
 * subscription goes into one shared CompositeDisposable that onCleared disposes. Results reach the
 * screen only through the LiveData fields: thread and message outcomes go to stateLiveData as
 * InboxThreadState values, and several failures go to networkLiveData. The message list is a paged
 * list read from the local inbox DAO, so setupInboxMessagesLiveData must run before
 * messagesLiveData is read.
 */
package com.quaderel.app.ui.global.inbox.thread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import ci.InboxLiveDataProvider
import ci.InboxMessageMapper
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.data.storage.inbox.InboxStorage
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase
import app.event.factories.ViewModelResultCallback
import app.inbox.layout.InboxMessagesLoaded
import app.inbox.layout.InboxThreadLoaded
import app.inbox.layout.InboxThreadState
import app.inbox.layout.ProfileListener
import app.inbox.layout.ResendMessageFailed
import app.inbox.layout.ResendMessageSucceeded
import app.inbox.layout.SendMessageFailed
import app.inbox.layout.SendMessageSucceeded
import app.inbox.layout.ThreadCreateFailed
import app.inbox.layout.ThreadCreated
import resource.Resource
import java.util.UUID
import kl.CreateInboxThreadParams
import kl.CreateInboxThreadUseCase
import kl.GetInboxMessagesParams
import kl.GetInboxMessagesUpdateUseCase
import kl.GetInboxMessagesUseCase
import kl.GetInboxThreadUseCase
import inboxmodel.InboxListItem
import app.inbox.model.InboxMessage
import inbox.InboxMessageWrapper
import kl.InboxMessagesMeta
import kl.MarkInboxThreadAsReadUseCase
import kl.ResendInboxMessageUseCase
import kl.SendInboxMessageParams
import kl.SendInboxMessageUseCase
import org.joda.time.DateTime
import user.GetMyProfileUseCase
import user.GetUserUseCase
import profilebody.UserIdDomainBody
import io.reactivex.Observable
import profileusecase.JoinVideoCallWithUserUseCase
import io.reactivex.disposables.CompositeDisposable
import livedata.StateLiveData
import observer.EventLiveData

/**
 * Keeps no thread id of its own, so the screen must pass the same thread id to every call that
 * works on one conversation.
 */
class InboxThreadViewModel(
    private val _getInboxMessagesUseCase: GetInboxMessagesUseCase,
    private val _getInboxMessagesUpdateUseCase: GetInboxMessagesUpdateUseCase,
    private val _inboxLiveDataProvider: InboxLiveDataProvider,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _getUserUseCase: GetUserUseCase,
    private val _sendInboxMessageUseCase: SendInboxMessageUseCase,
    private val _resendInboxMessageUseCase: ResendInboxMessageUseCase,
    private val _createInboxThreadUseCase: CreateInboxThreadUseCase,
    private val _markInboxThreadAsReadUseCase: MarkInboxThreadAsReadUseCase,
    private val _getInboxThreadUseCase: GetInboxThreadUseCase,
    private val _notEmptyTextValidationUseCase: NotEmptyTextValidationUseCase,
    private val _joinVideoCallWithUserUseCase: JoinVideoCallWithUserUseCase
) : ViewModel() {

    /**
     * Reading this before setupInboxMessagesLiveData throws UninitializedPropertyAccessException.
     * Each setup call replaces the instance, so observers of an earlier instance do not see the
     * new one.
     */
    lateinit var messagesLiveData: LiveData<PagedList<InboxListItem>>

    /**
     * Collects every subscription made here so onCleared can cancel them together. Once it is
     * disposed, anything added later is disposed immediately.
     */
    private val _compositeDisposable = CompositeDisposable()

    val currentUserLiveData = StateLiveData<UserDomainModel>()
    /**
     * Holds Resource(null) when the thread has no other user id, which differs from the field
     * having no value at all because nothing has been loaded yet.
     */
    val toUserLiveData = MutableLiveData<Resource<UserDomainModel?>>()
    val stateLiveData = StateLiveData<InboxThreadState>()
    val messageValidationLiveData = StateLiveData<Boolean>()
    val pagedListStatusLiveData = StateLiveData<ProfileListener>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /**
     * The outcome is reported only through stateLiveData: ThreadCreated carries the new id, and a
     * failure posts ThreadCreateFailed without any networkLiveData error.
     */
    fun createThread(message: String, recipientsIds: List<String>) {
        val createTicketParams = CreateInboxThreadParams(message, recipientsIds)

        _compositeDisposable.add(
            _createInboxThreadUseCase
                .execute((_createInboxThreadUseCase.repository as InboxStorage).createInboxThread(createTicketParams))
                .subscribe(
                    { threadId -> onCreateThreadSuccess(threadId) },
                    { throwable -> onCreateThreadError(throwable) }
                )
        )
    }

    private fun onCreateThreadSuccess(threadId: Int) =
        stateLiveData.postValue(ThreadCreated(threadId))

    private fun onCreateThreadError(throwable: Throwable) =
        stateLiveData.postValue(ThreadCreateFailed)

    /**
     * firstElement keeps only the first profile emission, so later profile updates are not
     * forwarded; if the stream completes empty, nothing is posted.
     */
    fun getCurrentLoggedInUser() {
        _compositeDisposable.add(
            _getMyProfileUseCase.execute().firstElement().subscribe(
                { user -> onGetUserSuccess(user) },
                { throwable -> onGetUserError(throwable) }
            )
        )
    }

    private fun onGetUserSuccess(user: UserDomainModel) {
        currentUserLiveData.postValue(user)
    }

    private fun onGetUserError(throwable: Throwable) {
        networkLiveData.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    /**
     * A loaded thread is posted to stateLiveData as InboxThreadLoaded, while a failure goes to
     * networkLiveData in WITHOUT_OFFLINE mode instead of becoming a state value.
     */
    fun getInboxThread(threadId: Int) {
        _compositeDisposable.add(
            _getInboxThreadUseCase
                .execute((_getInboxThreadUseCase.repository as InboxStorage).getInboxThread(threadId))
                .subscribe(
                    { inboxThread ->
                        stateLiveData.postValue(InboxThreadLoaded(inboxThread = inboxThread))
                    },
                    { throwable ->
                        networkLiveData.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                    }
                )
        )
    }

    /**
     * A null userId skips the request and posts Resource(null) at once, so observers still get a
     * value for a thread without another user.
     */
    fun getThreadUser(userId: String?) {
        userId?.let {
            _compositeDisposable.add(
                _getUserUseCase.execute(it)
                    .subscribe(
                        { user ->
                            toUserLiveData.postValue(Resource(user))
                        }, { throwable ->
                            networkLiveData.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
                        }
                    )
            )
        } ?: kotlin.run {
            toUserLiveData.postValue(Resource(null))
        }
    }

    /**
     * Does nothing until toUserLiveData holds a user with an id. Because getThreadUser uses
     * postValue, that value may not be readable right after getThreadUser returns. The callback
     * gets NetworkObserverMode.ALL, unlike the WITHOUT_OFFLINE used elsewhere here.
     */
    fun joinVideoCall() {
        toUserLiveData.value?.data?.id?.let { id ->
            _compositeDisposable.add(
                _joinVideoCallWithUserUseCase.execute(
                    UserIdDomainBody(id)
                ).subscribeWith(
                    ViewModelResultCallback(this, id, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL, 8)
                )
            )
        }
    }

    /**
     * Only paging metadata is posted on success; the messages themselves are not delivered by this
     * callback.
     */
    fun loadInboxMessages(threadId: Int, lastMessageTimestamp: Long?) {
        _compositeDisposable.add(
            _getInboxMessagesUseCase
                .execute(
                    (_getInboxMessagesUseCase.repository as InboxStorage)
                        .getInboxMessages(GetInboxMessagesParams(threadId, lastMessageTimestamp))
                ).subscribe(
                    { onGetMessagesSuccess(it) },
                    { onGetMessagesError(it) }
                )
        )
    }

    /**
     * The flag is the inverse of isLastPage: a last page (isLastPage true) posts false, and any
     * other page posts true, together with the page's lastMessageTimestamp.
     */
    private fun onGetMessagesSuccess(messages: InboxMessagesMeta) {
        stateLiveData.postValue(
            InboxMessagesLoaded(
                messages.lastMessageTimestamp,
                messages.isLastPage.not()
            )
        )
    }

    private fun onGetMessagesError(throwable: Throwable) {
        networkLiveData.postError(throwable, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    /**
     * Both callbacks are empty, so success and failure leave every LiveData unchanged. The empty
     * error handler also keeps a failure from reaching RxJava's global error handler.
     */
    fun markThreadAsRead(threadId: Int) {
        _compositeDisposable.add(
            _markInboxThreadAsReadUseCase
                .execute(
                    (_markInboxThreadAsReadUseCase.repository as InboxStorage).markThreadAsRead(threadId)
                ).subscribe({}, { })
        )
    }

    /**
     * Each text emission is validated and the Boolean result is posted to
     * messageValidationLiveData. Calling this again adds a second subscription without removing
     * the first.
     */
    fun observeFields(textLengthVerifier: Observable<CharSequence>) {
        _compositeDisposable.add(
            _notEmptyTextValidationUseCase
                .execute(textLengthVerifier) {
                    messageValidationLiveData.postValue(it as Boolean)
                }
                .subscribe()
        )
    }

    /**
     * Disposing the shared container cancels every in-flight request, so no callback posts to the
     * LiveData fields after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.dispose()
    }

    /**
     * Reuses the message's own localId, uuid and timestamp instead of generating new ones as
     * sendMessage does; only threadId comes from the caller.
     */
    fun resendMessage(message: InboxMessage, threadId: Int) {
        _compositeDisposable.add(
            _resendInboxMessageUseCase.execute(
                (_resendInboxMessageUseCase.repository as InboxStorage).sendInboxMessage(
                    SendInboxMessageParams(
                        message.localId,
                        threadId,
                        message.text,
                        message.uuid,
                        message.timestamp
                    )
                )
            ).subscribe(
                { onResendInboxMessageSuccess(it) },
                { onResendInboxMessageError(it) }
            )
        )
    }

    /**
     * The returned message is not used; only the fact of success is posted.
     */
    private fun onResendInboxMessageSuccess(message: InboxMessage) {
        stateLiveData.postValue(ResendMessageSucceeded)
    }

    /**
     * Posts both a state value and an error, and calls postError without an explicit
     * NetworkObserverMode, unlike the WITHOUT_OFFLINE calls elsewhere.
     */
    private fun onResendInboxMessageError(throwable: Throwable) {
        stateLiveData.postValue(ResendMessageFailed)
        networkLiveData.postError(throwable)
    }

    fun sendMessage(message: String, threadId: Int) {
        // The range starts at 1, so negating it never overflows and localId always lies between
        // -2147483647 and -1. The timestamp is the current time as Joda's ISO 8601 string in the
        // default time zone. Each call creates a fresh uuid, so sending the same text twice
        // produces two distinct messages.
        val sendMessageParams = SendInboxMessageParams(
            // random negative id for the locally created message
            localId = -(1..Int.MAX_VALUE).random(),
            threadId = threadId,
            text = message,
            uuid = UUID.randomUUID().toString(),
            timestamp = DateTime().toString()
        )

        _compositeDisposable.add(
            _sendInboxMessageUseCase
                .execute(
                    (_sendInboxMessageUseCase.repository as InboxStorage).sendInboxMessage(sendMessageParams)
                )
                .subscribe(
                    { onSendInboxMessageSuccess(it) },
                    { onSendInboxMessageError(it) }
                )
        )
    }

    private fun onSendInboxMessageSuccess(message: InboxMessage) {
        stateLiveData.postValue(SendMessageSucceeded)
    }

    /**
     * Like a failed resend, this posts both a state value and an error, using postError without an
     * explicit mode.
     */
    private fun onSendInboxMessageError(throwable: Throwable) {
        stateLiveData.postValue(SendMessageFailed)
        networkLiveData.postError(throwable)
    }

    /**
     * DAO rows are mapped one by one into InboxMessage, then each page of those is mapped into
     * InboxListItem, with pages of 40 items. messagesLiveData is assigned before the status post,
     * so an observer reacting to pagedListStatusLiveData already finds the new list in place.
     */
    fun setupInboxMessagesLiveData(threadId: Int) {
        messagesLiveData = LivePagedListBuilder(
            (_inboxLiveDataProvider as InboxStorage).inboxDao.getMessagesDataSource(threadId)
                .map(InboxMessageMapper<InboxMessageWrapper, InboxMessage>(0))
                .mapByPage(InboxMessageMapper<List<InboxMessage>, List<InboxListItem>>(1)),
            40
        ).build()
        pagedListStatusLiveData.postValue(ProfileListener)
    }

    /**
     * Unlike loadInboxMessages, this posts nothing on success or failure, because both callbacks
     * are empty.
     */
    fun updateInboxMessages(threadId: Int, lastMessageTimestamp: Long?) {
        _compositeDisposable.add(
            _getInboxMessagesUpdateUseCase.execute(
                (_getInboxMessagesUpdateUseCase.repository as InboxStorage).updateInboxMessages(
                    GetInboxMessagesParams(threadId, lastMessageTimestamp)
                )
            ).subscribe({}, {})
        )
    }
}
