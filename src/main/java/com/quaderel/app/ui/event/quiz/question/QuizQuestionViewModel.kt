package com.quaderel.app.ui.event.quiz.question

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.quiz.model.QuizQuestionDomainModel
import im.QuizResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.atomic.AtomicBoolean
import observer.EventLiveData
import quiz.GetQuizAnswerUseCase
import quiz.GetQuizQuestionUseCase
import quiz.SubmitQuizAnswerUseCase
import quizparams.QuizQuestionsParams
import quizparams.SaveQuizResponsesParams
import quizparams.SubmitQuizParams
import quizquestionstate.QuizQuestionState
import quizquestionstate.QuizQuestionSubmitSuccess
import repository.QuizRepository

/**
 * Backs the questions of one quiz or survey (QuizQuestionFragment): one question at a time, the
 * user's answers stored as they are given, then the quiz submitted and its result shown. The
 * arguments come in the order FeatureViewModelFactory case 4 passes them.
 */
class QuizQuestionViewModel(
    private val _quizRepository: QuizRepository,
    private val _getQuizQuestionUseCase: GetQuizQuestionUseCase,
    private val _submitQuizAnswerUseCase: SubmitQuizAnswerUseCase,
    private val _getQuizAnswerUseCase: GetQuizAnswerUseCase,
) : ViewModel() {

    val stateLiveData = MutableLiveData<QuizQuestionState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val questionsLiveData = MutableLiveData<List<QuizQuestionDomainModel>>()

    /** The index of the question shown. */
    val currentQuestionLiveData = MutableLiveData(0)

    /** Set while a submit runs: a second submit is not sent meanwhile. */
    val _submitQuizInProgress = AtomicBoolean(false)

    private var _componentId = 0
    private var _quizId = 0
    private val _compositeDisposable = CompositeDisposable()
    private val _questionsDisposable = SerialDisposable().also { _compositeDisposable.add(it) }

    fun setQuizParameters(componentId: Int, quizId: Int) {
        _componentId = componentId
        _quizId = quizId
        _questionsDisposable.set(
            _getQuizQuestionUseCase.execute(QuizQuestionsParams(quizId)).subscribe(
                { questionsLiveData.postValue(it) },
                { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        )
    }

    private val currentQuestion: QuizQuestionDomainModel?
        get() = questionsLiveData.value?.getOrNull(currentQuestionLiveData.value ?: 0)

    /**
     * An answer tapped on the shown question: a single-choice question keeps only it, a
     * multiple-choice one adds it, or takes it away when it was chosen already.
     */
    fun handleQuizResponse(response: QuizResponse, multipleChoice: Boolean) {
        val question = currentQuestion ?: return
        val responses = if (!multipleChoice) {
            listOf(response)
        } else if (question.responses.any { it.quizAnswerId == response.quizAnswerId }) {
            question.responses.filter { it.quizAnswerId != response.quizAnswerId }
        } else {
            question.responses + response
        }
        saveResponses(question.id, responses)
    }

    /** The typed text of an open answer; a blank text takes the answer away. */
    fun handleTextResponse(response: QuizResponse) {
        val question = currentQuestion ?: return
        saveResponses(question.id, if (response.text.isNullOrBlank()) emptyList() else listOf(response))
    }

    private fun saveResponses(questionId: Int, responses: List<QuizResponse>) {
        _compositeDisposable.add(
            _submitQuizAnswerUseCase.execute(SaveQuizResponsesParams(questionId, responses)).subscribe(
                { },
                { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        )
    }

    fun showNextQuestion() {
        val count = questionsLiveData.value?.size ?: 0
        val index = currentQuestionLiveData.value ?: 0
        if (index + 1 < count) currentQuestionLiveData.postValue(index + 1)
    }

    fun showPreviousQuestion() {
        val index = currentQuestionLiveData.value ?: 0
        if (index > 0) currentQuestionLiveData.postValue(index - 1)
    }

    /** Sends the stored answers (the server refuses a quiz with an unanswered question). */
    fun submitQuiz() {
        if (!_submitQuizInProgress.compareAndSet(false, true)) return
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _getQuizAnswerUseCase.execute(SubmitQuizParams(_componentId, _quizId)).subscribe(
                {
                    loadingScreenLiveData.postValue(false)
                    stateLiveData.postValue(QuizQuestionSubmitSuccess(it))
                    _submitQuizInProgress.set(false)
                },
                {
                    loadingScreenLiveData.postValue(false)
                    _submitQuizInProgress.set(false)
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
