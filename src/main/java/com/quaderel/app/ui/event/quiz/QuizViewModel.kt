package com.quaderel.app.ui.event.quiz

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import app.quiz.state.FiltersStateUpdate
import app.quiz.state.QuizDismissed
import app.quiz.state.QuizRefreshed
import app.quiz.state.QuizRetry
import app.quiz.state.QuizState
import app.quiz.state.QuizSubmitError
import app.quiz.state.QuizSubmitSuccess
import app.quiz.state.QuizSubmitting
import app.quiz.state.ShowFilterPopup
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.quiz.model.QuizDomainModel
import component.CheckIfComponentDataIsLoadedUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import observer.EventLiveData
import quiz.DeleteQuizUseCase
import quiz.GetQuizAnswerUseCase
import quiz.GetQuizResultUseCase
import quiz.LoadQuizzesUseCase
import quiz.ObserveQuizzesUseCase
import quiz.ResetQuizProgressUseCase
import quiz.SubmitQuizAnswerUseCase
import quizparams.QuizDeleteParams
import quizparams.QuizListParams
import quizparams.QuizLoadParams
import quizparams.QuizResultParams
import quizparams.ResetQuizProgressParams
import quizparams.SubmitQuizParams

/**
 * Backs the quiz lists (UncompletedQuizFragment, CompletedQuizFragment) and the completion dialogs:
 * the quizzes and surveys of a quiz component, loaded into Room and shown from Room, filtered by
 * mode, submitted, and a completed one's result. The arguments come in the order AppComponent's
 * QuizFactory passes them (ContentFactory 16, 18, 21, 15, 19, 13, 14, aggregateFactory1).
 */
class QuizViewModel(
    context: Context,
    private val _deleteQuizUseCase: DeleteQuizUseCase,
    private val _loadQuizzesUseCase: LoadQuizzesUseCase,
    private val _submitQuizAnswerUseCase: SubmitQuizAnswerUseCase,
    private val _observeQuizzesUseCase: ObserveQuizzesUseCase,
    private val _getQuizResultUseCase: GetQuizResultUseCase,
    private val _getQuizAnswerUseCase: GetQuizAnswerUseCase,
    private val _resetQuizProgressUseCase: ResetQuizProgressUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
) : ViewModel() {

    val stateLiveData = MutableLiveData<QuizState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val uncompletedQuizzesLiveData = MutableLiveData<List<QuizDomainModel>>()
    val completedQuizzesLiveData = MutableLiveData<List<QuizDomainModel>>()

    /** Set while a submit runs: a second submit is not sent meanwhile. */
    val _submitQuizInProgress = AtomicBoolean(false)

    /** The modes shown ("quiz", "survey"); all of them unless the user filters. */
    var selectedModes: List<String> = ALL_MODES
        private set

    private lateinit var _component: ComponentDomainModel
    private val _compositeDisposable = CompositeDisposable()
    private var _observing: Disposable? = null

    fun setQuizParameters(component: ComponentDomainModel) {
        _component = component
        observeQuizzes()
    }

    /** The first load: a component stored already is refreshed without the loading screen. */
    fun loadQuizzes() {
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase.invoke(CheckIfComponentDataIsLoadedDomainBody(_component))
                .subscribe({ isLoaded -> load(notifyState = false, fullScreen = !isLoaded) }, { load(false, true) })
        )
    }

    /** A swipe refresh: QuizRefreshed on success, QuizRetry on failure. */
    fun refreshQuizzes() {
        load(notifyState = true, fullScreen = false)
    }

    private fun load(notifyState: Boolean, fullScreen: Boolean) {
        if (fullScreen) loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _loadQuizzesUseCase.execute(QuizLoadParams(_component.id, 1)).subscribe(
                {
                    loadingScreenLiveData.postValue(false)
                    if (notifyState) stateLiveData.postValue(QuizRefreshed.INSTANCE)
                },
                {
                    loadingScreenLiveData.postValue(false)
                    if (notifyState) stateLiveData.postValue(QuizRetry.INSTANCE)
                    networkLiveData.postError(it, if (fullScreen) NetworkObserverMode.ALL else NetworkObserverMode.WITHOUT_OFFLINE)
                }
            )
        )
    }

    private fun observeQuizzes() {
        _observing?.dispose()
        val both = CompositeDisposable(
            _observeQuizzesUseCase.execute(QuizListParams(_component.id, false, selectedModes))
                .subscribe({ uncompletedQuizzesLiveData.postValue(it) }, { }),
            _observeQuizzesUseCase.execute(QuizListParams(_component.id, true, selectedModes))
                .subscribe({ completedQuizzesLiveData.postValue(it) }, { })
        )
        _observing = both
        _compositeDisposable.add(both)
    }

    /** The filter button: the popup shows the modes with the chosen ones. */
    fun requestFilters() {
        stateLiveData.postValue(ShowFilterPopup(selectedModes))
    }

    /** The modes chosen in the popup (none chosen = all); the lists follow them. */
    fun setFilters(modes: List<String>) {
        selectedModes = if (modes.isEmpty()) ALL_MODES else modes
        stateLiveData.postValue(FiltersStateUpdate(selectedModes.size < ALL_MODES.size))
        observeQuizzes()
    }

    /**
     * Sends the answers of a quiz. A quiz the server no longer has is removed from the lists; its
     * error is posted like any other.
     */
    fun submitQuiz(quiz: QuizDomainModel) {
        if (!_submitQuizInProgress.compareAndSet(false, true)) return
        stateLiveData.postValue(QuizSubmitting.INSTANCE)
        _compositeDisposable.add(
            _getQuizAnswerUseCase.execute(SubmitQuizParams(_component.id, quiz.id)).subscribe(
                {
                    stateLiveData.postValue(QuizSubmitSuccess(it))
                    _submitQuizInProgress.set(false)
                },
                { throwable ->
                    stateLiveData.postValue(QuizSubmitError(throwable))
                    _submitQuizInProgress.set(false)
                    if (throwable is RestApiException.NotFoundException) {
                        _compositeDisposable.add(_deleteQuizUseCase.execute(QuizDeleteParams(quiz.id)).subscribe({ }, { }))
                    }
                }
            )
        )
    }

    /** A completed quiz: its result, for the completion dialog. */
    fun showQuizResult(quiz: QuizDomainModel) {
        _compositeDisposable.add(
            _getQuizResultUseCase.execute(QuizResultParams(_component.id, quiz.id)).subscribe(
                { stateLiveData.postValue(QuizSubmitSuccess(it)) },
                { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        )
    }

    /** Starts an uncompleted quiz again: its stored answers are forgotten. */
    fun resetQuizProgress(quiz: QuizDomainModel) {
        _compositeDisposable.add(_resetQuizProgressUseCase.execute(ResetQuizProgressParams(quiz.id)).subscribe({ }, { }))
    }

    /** The completion dialog is closed. */
    fun dismissQuiz() {
        stateLiveData.postValue(QuizDismissed.INSTANCE)
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    companion object {
        val ALL_MODES = listOf("quiz", "survey")
    }
}
