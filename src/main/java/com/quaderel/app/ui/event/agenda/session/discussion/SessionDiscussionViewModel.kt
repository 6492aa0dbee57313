/*
 * Holds the state of a session's discussion and is used by both the discussion list and the
 * question form. setDiscussionSource stores the event, component and session ids.
 * discussionLiveData follows that source through switchMap to a paged list read from
 * AgendaStorage, while the session, profile and server-load subscriptions fill the other LiveData.
 * Each action (load, send, like, delete) returns quietly until a source is set. Results go out as
 * SessionDiscussionUIModel states, and failures go out as network events. All subscriptions are
 * held in one CompositeDisposable, which is cleared with the view model.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import agendasession.AgendaSessionDomainModel
import agendasession.SessionRequest
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import agenda.UserInsertModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.data.storage.agenda.AgendaStorage
import com.quaderel.domain.agenda.ObserveSessionUseCase
import com.quaderel.domain.agenda.discussion.DeleteSessionDiscussionPostUseCase
import com.quaderel.domain.agenda.discussion.LoadSessionDiscussionPostsUseCase
import com.quaderel.domain.agenda.discussion.SendSessionDiscussionPostUseCase
import com.quaderel.domain.agenda.discussion.UpdateSessionDiscussionPostLikeUseCase
import com.quaderel.domain.user.UserDomainModel
import discussion.DeleteSessionDiscussionPostArgument
import discussion.DiscussionSource
import discussion.SendSessionDiscussionPostArgument
import discussion.SessionDiscussionPostsArgument
import discussion.UpdateSessionDiscussionPostLikeArgument
import discussionmodel.SessionDiscussionItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import livedata.StateLiveData
import observer.EventLiveData
import user.GetMyProfileUseCase
import validation.MessageValidator

/**
 * A session's discussion: its questions (stored, paged, newest first, loaded again from the
 * server on demand), liking them, posting a question (only one with text) and deleting one's own.
 */
class SessionDiscussionViewModel(
    private val _context: Context,
    private val _discussionRepository: AgendaStorage,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _loadSessionDiscussionPostsUseCase: LoadSessionDiscussionPostsUseCase,
    private val _sendSessionDiscussionPostUseCase: SendSessionDiscussionPostUseCase,
    private val _updateSessionDiscussionPostLikeUseCase: UpdateSessionDiscussionPostLikeUseCase,
    private val _deleteSessionDiscussionPostUseCase: DeleteSessionDiscussionPostUseCase,
    private val _messageValidator: MessageValidator,
    private val _observeSessionUseCase: ObserveSessionUseCase,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Setting a SerialDisposable disposes the subscription it held before. A second
     * setDiscussionSource therefore replaces the session and profile subscriptions instead of
     * stacking them. Both serial disposables are also inside compositeDisposable, so onCleared
     * ends them too.
     */
    private val sessionDisposable = SerialDisposable().also { compositeDisposable.add(it) }
    private val profileDisposable = SerialDisposable().also { compositeDisposable.add(it) }

    /**
     * Carries one-step outcomes: DiscussionLoaded, InvalidQuestion, QuestionSent and
     * QuestionDeleted.
     */
    @JvmField val stateLiveData = StateLiveData<SessionDiscussionUIModel>()
    @JvmField val networkLiveData = EventLiveData<NetworkUIModel>()
    @JvmField val loadingScreenLiveData = EventLiveData<Boolean>()
    @JvmField val sessionLiveData = MutableLiveData<AgendaSessionDomainModel>()
    /**
     * The signed-in user. It stays null until the profile arrives, and until then isOwnQuestion
     * returns false.
     */
    @JvmField val myProfileLiveData = MutableLiveData<UserDomainModel>()

    /**
     * Null until setDiscussionSource; every action reads its ids from here.
     */
    private val discussionSourceLiveData = MutableLiveData<DiscussionSource>()

    /** The questions of the current source; a new source drops the former list. */
    @JvmField val discussionLiveData: LiveData<PagedList<SessionDiscussionItem>> =
        Transformations.switchMap(discussionSourceLiveData) { source -> mapDiscussion(this, source) }

    /** Shows the discussion of the session: the stored questions, the session and the user, then loads the questions. */
    fun setDiscussionSource(source: DiscussionSource) {
        // Set synchronously through value, not postValue, because loadDiscussion below reads it
        // straight back; posting would leave it null at that point and the load would be skipped.
        discussionSourceLiveData.value = source
        // Session failures are reported in WITHOUT_OFFLINE mode, unlike the other requests, which
        // use postError's default.
        sessionDisposable.set(
            _observeSessionUseCase.execute(SessionRequest(source.eventId, source.componentId, source.sessionId))
                .subscribe({ sessionLiveData.postValue(it) }, { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
        // Profile errors are dropped, which leaves myProfileLiveData unset; in that case no
        // question counts as the user's own.
        profileDisposable.set(
            _getMyProfileUseCase.execute().subscribe({ myProfileLiveData.postValue(it) }, {})
        )
        loadDiscussion()
    }

    /** Loads the questions again from the server; they replace the stored ones. */
    fun loadDiscussion() {
        // Without a source, for example a pull-to-refresh before setDiscussionSource, nothing is
        // requested and the spinner is not started.
        val source = discussionSourceLiveData.value ?: return
        // Both outcomes below post false, so the spinner always stops once the request ends.
        loadingScreenLiveData.postValue(true)
        compositeDisposable.add(
            _loadSessionDiscussionPostsUseCase.execute(SessionDiscussionPostsArgument(source.eventId, source.componentId, source.sessionId))
                .subscribe({
                    loadingScreenLiveData.postValue(false)
                    // The success result is not used; the shown questions come only from the
                    // storage behind discussionLiveData.
                    stateLiveData.postValue(SessionDiscussionUIModel.DiscussionLoaded)
                }, {
                    loadingScreenLiveData.postValue(false)
                    networkLiveData.postError(it)
                })
        )
    }

    /** Posts the question, anonymously or not; a question without text is not sent. */
    fun sendQuestion(message: String, isAnonymous: Boolean) {
        val source = discussionSourceLiveData.value ?: return
        // An invalid message sends no request and only posts InvalidQuestion, which the form shows
        // as a field error.
        if (!_messageValidator.isValid(message)) {
            stateLiveData.postValue(SessionDiscussionUIModel.InvalidQuestion)
            return
        }
        // The text is trimmed before sending, so "  Why?  " goes out as "Why?". Success posts
        // QuestionSent.
        compositeDisposable.add(
            _sendSessionDiscussionPostUseCase.execute(
                SendSessionDiscussionPostArgument(source.eventId, source.componentId, source.sessionId, message.trim(), isAnonymous)
            ).subscribe({ stateLiveData.postValue(SessionDiscussionUIModel.QuestionSent) }, { networkLiveData.postError(it) })
        )
    }

    /** Likes the question, or takes the like back when the user already likes it. */
    fun onLikeClicked(item: SessionDiscussionItem) {
        val source = discussionSourceLiveData.value ?: return
        // Sends the opposite of the item's current mark: an item with isLiked true sends false,
        // which takes the like back. Success posts nothing here.
        compositeDisposable.add(
            _updateSessionDiscussionPostLikeUseCase.execute(
                UpdateSessionDiscussionPostLikeArgument(source.eventId, source.componentId, source.sessionId, item.id, !item.isLiked)
            ).subscribe({}, { networkLiveData.postError(it) })
        )
    }

    /** Deletes the user's own question. */
    fun deleteQuestion(postId: Int) {
        val source = discussionSourceLiveData.value ?: return
        // Success posts QuestionDeleted, which the discussion list shows as a green snackbar.
        compositeDisposable.add(
            _deleteSessionDiscussionPostUseCase.execute(
                DeleteSessionDiscussionPostArgument(source.eventId, source.componentId, source.sessionId, postId)
            ).subscribe({ stateLiveData.postValue(SessionDiscussionUIModel.QuestionDeleted) }, { networkLiveData.postError(it) })
        )
    }

    /** Whether the question is the signed-in user's own (the options popup offers deleting it). */
    fun isOwnQuestion(item: SessionDiscussionItem): Boolean =
        item.user != null && item.user.id == myProfileLiveData.value?.id

    override fun onCleared() {
        super.onCleared()
        // Disposes every request still running, including the two serial subscriptions, so no
        // result is posted after the screen is gone.
        compositeDisposable.clear()
    }

    companion object {
        // o8.MyScheduleConsumer's ids: each hands the value to the callback it holds.
        @JvmStatic fun onQuestionsLoaded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onQuestionsError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onQuestionAdded(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onQuestionAddError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onQuestionLiked(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onQuestionLikeError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onDiscussionUpdated(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        @JvmStatic fun onDiscussionError(value: Any?, callback: (Any?) -> Any?) { callback(value) }
        /**
         * Number of questions LivePagedListBuilder loads per page.
         */
        private const val PAGE_SIZE = 20

        /** The stored questions of the source's session, paged, as list items. */
        @JvmStatic
        fun mapDiscussion(viewModel: SessionDiscussionViewModel, source: DiscussionSource): LiveData<PagedList<SessionDiscussionItem>> {
            // Treats the storage result as a data source factory of UserInsertModel rows keyed by
            // Int position.
            @Suppress("UNCHECKED_CAST")
            val posts = viewModel._discussionRepository.observeSessionDiscussionPosts(source.sessionId)
                as DataSource.Factory<Int, UserInsertModel>
            // Rows are converted to items as pages load, 20 at a time. The list updates whenever
            // the stored rows change, including after loadDiscussion.
            return LivePagedListBuilder(posts.map { toItem(it) }, PAGE_SIZE).build()
        }

        /**
         * Copies the post fields from sessionUser. A row without a user gives an item whose user
         * is null, and such an item never counts as the user's own.
         */
        private fun toItem(post: UserInsertModel) = SessionDiscussionItem(
            id = post.sessionUser.postId,
            text = post.sessionUser.message,
            timestamp = post.sessionUser.createdAtTimestamp,
            likesCount = post.sessionUser.likesCount,
            isLiked = post.sessionUser.isLiked,
            user = post.user?.let { BookingReservationMapper.toDomainUser(it) },
        )
    }
}
