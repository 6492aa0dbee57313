package com.quaderel.app.ui.event.bralavo.thread

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import arguments.FeedWallArgument
import attachments.UploadAttachmentUseCase
import com.quaderel.domain.attachment.AttachmentDomainModel
import bralavo.BralaVoCommentDeletedState
import bralavo.BralaVoCommentPopupState
import bralavo.BralaVoCommentPostedState
import bralavo.BralaVoEmptyMessageState
import bralavo.BralaVoThreadGoneState
import bralavo.BralaVoThreadPopupState
import bralavo.BralaVoThreadSavedState
import bralavo.BralaVoThreadState
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase
import feedwalldomain.BralaVoLastCommentModel
import feedwalldomain.BralaVoThreadModel
import feedwallparams.BralaVoThreadParams
import feedwallusecase.AccountUseCase
import feedwallusecase.AnalyticsUseCase
import feedwallusecase.AttachmentUseCase
import feedwallusecase.DeleteUseCase
import feedwallusecase.EventUseCase
import feedwallusecase.LikeUseCase
import feedwallusecase.LoginUseCase
import feedwallusecase.MediaUseCase
import feedwallusecase.ModerationUseCase
import feedwallusecase.NetworkUseCase
import feedwallusecase.PollUseCase
import feedwallusecase.PostUseCase
import feedwallusecase.ReportUseCase
import feedwallusecase.SessionUseCase
import feedwallusecase.ThreadUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import repositories.FeedWallRepository
import user.GetMyProfileUseCase

/**
 * Backs a feed-wall thread (BralaVoThreadFragment: the thread, its comments, like, comment,
 * delete) and the post screen (PostBralaVoThreadFragment: a new thread, or the user's thread
 * edited). The arguments come in the order BralaVoThreadViewModelFactory passes them.
 */
class BralaVoThreadViewModel(
    context: Context,
    private val _accountUseCase: AccountUseCase,
    private val _bralaVoRepository: FeedWallRepository,
    private val _sessionUseCase: SessionUseCase,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _uploadAttachmentUseCase: UploadAttachmentUseCase,
    private val _threadUseCase: ThreadUseCase,
    private val _eventUseCase: EventUseCase,
    private val _loginUseCase: LoginUseCase,
    private val _networkUseCase: NetworkUseCase,
    private val _analyticsUseCase: AnalyticsUseCase,
    private val _likeUseCase: LikeUseCase,
    private val _postUseCase: PostUseCase,
    private val _deleteUseCase: DeleteUseCase,
    private val _reportUseCase: ReportUseCase,
    private val _notEmptyTextValidationUseCase: NotEmptyTextValidationUseCase,
    private val _moderationUseCase: ModerationUseCase,
    private val _attachmentUseCase: AttachmentUseCase,
    private val _mediaUseCase: MediaUseCase,
    private val _pollUseCase: PollUseCase,
    private val _notificationRepository: FeedWallRepository,
) : ViewModel() {

    val stateLiveData = MutableLiveData<BralaVoThreadState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val threadLiveData = MutableLiveData<BralaVoThreadModel>()
    val commentsLiveData = MutableLiveData<List<BralaVoLastCommentModel>>()

    /** Whether the typed text may be sent (not blank). */
    val sendEnabledLiveData = MutableLiveData<Boolean>()

    private lateinit var _params: BralaVoThreadParams
    private var _currentUserId: String? = null
    private val _compositeDisposable = CompositeDisposable()

    /**
     * The thread this screen is about (eventId, componentId, channelId, threadId); it loads once the
     * signed-in user's id is read, so that the user's own thread and comments are marked as theirs.
     */
    fun setThreadParameters(params: BralaVoThreadParams) {
        _params = params
        _compositeDisposable.add(
            _getMyProfileUseCase.execute().firstElement().subscribe(
                { _currentUserId = it.id; loadThread() },
                { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        )
    }

    /** Shows the stored thread and comments, then loads the newest comments from the server. */
    private fun loadThread() {
        showStoredThread()
        showStoredComments()
        _compositeDisposable.add(
            _networkUseCase.execute(_params, _currentUserId).subscribe(
                { commentsLiveData.postValue(it) },
                { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        )
    }

    private fun showStoredThread() {
        _compositeDisposable.add(
            _threadUseCase.execute(_params, _currentUserId).subscribe(
                { threadLiveData.postValue(it) },
                { stateLiveData.postValue(BralaVoThreadGoneState) }
            )
        )
    }

    private fun showStoredComments() {
        _compositeDisposable.add(
            _eventUseCase.execute(_params.threadId, _currentUserId).subscribe({ commentsLiveData.postValue(it) }, { })
        )
    }

    /** Follows the typed text: sending is enabled while it is not blank. */
    fun observeMessage(text: Observable<String>) {
        _compositeDisposable.add(
            (_notEmptyTextValidationUseCase.execute(text) { valid: Any? -> sendEnabledLiveData.postValue(valid == true) } as Observable<*>)
                .subscribe({ }, { })
        )
    }

    /** Posts a comment; a blank one is not sent. */
    fun postComment(message: String) {
        if (message.isBlank()) {
            stateLiveData.postValue(BralaVoEmptyMessageState)
            return
        }
        run(_postUseCase.execute(_params, message.trim())) {
            stateLiveData.postValue(BralaVoCommentPostedState)
            showStoredThread()
            showStoredComments()
        }
    }

    /** Likes the thread when the user does not like it yet, unlikes it otherwise. */
    fun toggleThreadLike() {
        val thread = threadLiveData.value ?: return
        _compositeDisposable.add(
            _likeUseCase.execute(_params, !thread.isLiked).subscribe(
                { showStoredThread() },
                { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        )
    }

    /** The thread's options: only the user's own thread has them. */
    fun setupThreadOptionPopup(thread: BralaVoThreadModel) {
        if (thread.isMine) stateLiveData.postValue(BralaVoThreadPopupState(thread))
    }

    /** A comment's options: only the user's own comments have them. */
    fun setupCommentOptionPopup(comment: BralaVoLastCommentModel) {
        if (comment.isMine) stateLiveData.postValue(BralaVoCommentPopupState(comment))
    }

    fun deleteComment(comment: BralaVoLastCommentModel) {
        run(_deleteUseCase.execute(_params, comment.id)) {
            stateLiveData.postValue(BralaVoCommentDeletedState)
            showStoredThread()
            showStoredComments()
        }
    }

    /** Deletes the user's thread; the screen closes. */
    fun deleteThread() {
        run(_attachmentUseCase.execute(_params)) { stateLiveData.postValue(BralaVoThreadGoneState) }
    }

    /** The image picked on the post screen, once uploaded (its attachment goes with the thread). */
    val uploadedImageLiveData = MutableLiveData<AttachmentDomainModel>()

    /** Uploads the post screen's picture (JPEG bytes); uploadedImageLiveData tells the attachment. */
    fun uploadImage(jpegBytes: ByteArray) {
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _uploadAttachmentUseCase.execute(jpegBytes).subscribe(
                {
                    loadingScreenLiveData.postValue(false)
                    uploadedImageLiveData.postValue(it)
                },
                {
                    loadingScreenLiveData.postValue(false)
                    networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        )
    }

    /** The post screen: a new thread in the channel (imageId: an uploaded image or null). */
    fun postThread(argument: FeedWallArgument, channelId: Int, message: String, imageId: Int? = null) {
        if (message.isBlank()) {
            stateLiveData.postValue(BralaVoEmptyMessageState)
            return
        }
        run(_pollUseCase.execute(argument, channelId, imageId, message.trim())) { stateLiveData.postValue(BralaVoThreadSavedState) }
    }

    /** The post screen in edit mode: the user's thread with a new text (and image). */
    fun editThread(params: BralaVoThreadParams, message: String, imageId: Int? = null) {
        if (message.isBlank()) {
            stateLiveData.postValue(BralaVoEmptyMessageState)
            return
        }
        run(_mediaUseCase.execute(params, imageId, message.trim())) { stateLiveData.postValue(BralaVoThreadSavedState) }
    }

    /** A write with the loading screen; its errors go to the network state. */
    private fun run(request: Single<Boolean>, onDone: () -> Unit) {
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            request.subscribe(
                {
                    loadingScreenLiveData.postValue(false)
                    onDone()
                },
                {
                    loadingScreenLiveData.postValue(false)
                    networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
