package com.quaderel.app.ui.event.agenda.session.rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.data.database.model.agenda.rating.AgendaBrileTiaResponseDB
import com.quaderel.domain.agenda.rating.usecase.GetAgendaBrileTiaUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import componentdata.LoadComponentDataUseCase
import fj.AgendaBrileTiaAnswerDomainModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import livedata.StateLiveData
import observer.EventLiveData
import rating.GetAgendaSessionRatingParams
import rating.SessionRatingRepository
import ratingmodel.RatingConfig
import ratingmodel.RatingResponse

/**
 * A session's rating form (BrileTia): the questions of its agenda component, with the answers the
 * user gave before, and sending the user's answers.
 */
class BrileTiaViewModel(
    private val _sessionRatingRepository: SessionRatingRepository,
    private val _checkSessionComponentUseCase: LoadComponentDataUseCase,
    private val _getAgendaBrileTiaUseCase: GetAgendaBrileTiaUseCase,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /** The form's questions by order, with the user's former answer to each (by question id). */
    @JvmField val ratingFormLiveData = MutableLiveData<BrileTiaForm>()
    /** True once the answers were sent. */
    @JvmField val ratingResultLiveData = MutableLiveData<Boolean>()
    @JvmField val stateLiveData = StateLiveData<BrileTiaUIModel>()
    @JvmField val networkLiveData = EventLiveData<NetworkUIModel>()
    @JvmField val loadingScreenLiveData = EventLiveData<Boolean>()

    /** Shows the rating form of the session's agenda component, filled with the user's former answers. */
    fun loadRatingForm(componentId: Int, sessionId: Int) {
        @Suppress("UNCHECKED_CAST")
        val answers = _getAgendaBrileTiaUseCase.execute(GetAgendaSessionRatingParams(sessionId)) as Single<Map<Int, AgendaBrileTiaResponseDB>>
        compositeDisposable.add(
            Single.zip(_checkSessionComponentUseCase.execute(componentId), answers) { component, given ->
                BrileTiaForm(ratingQuestions(component), given)
            }.subscribe({ ratingFormLiveData.value = it }, { networkLiveData.postError(it) })
        )
    }

    /** Sends the answers; without any answer nothing is sent (NoAnswers). */
    fun sendRating(eventId: Int, componentId: Int, sessionId: Int, responses: List<RatingResponse>) {
        val answered = responses.filter { it.answerIds.isNotEmpty() || !it.openQuestionResponse.isNullOrBlank() }
        if (answered.isEmpty()) {
            stateLiveData.value = BrileTiaUIModel.NoAnswers
            return
        }
        loadingScreenLiveData.value = true
        compositeDisposable.add(
            _sessionRatingRepository.sendRatings(eventId, componentId, sessionId, answered).subscribe({
                loadingScreenLiveData.value = false
                ratingResultLiveData.value = it
            }, {
                loadingScreenLiveData.value = false
                networkLiveData.postError(it)
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    companion object {

        /**
         * The rating form of an agenda component: its additional info "agenda_session_ratings", a
         * list of questions {id, type, title, order, multiple, answers: [{id, order, answer,
         * description}]}, by order. None when the component has no form.
         */
        @JvmStatic
        fun ratingQuestions(component: ComponentDomainModel): List<RatingConfig> =
            (component.additionalInfo?.get("agenda_session_ratings") as? List<*>).orEmpty().mapNotNull { it as? Map<*, *> }.map { question ->
                RatingConfig(
                    id = (question["id"] as Number).toInt(),
                    type = question["type"] as String,
                    title = question["title"] as? String ?: "",
                    order = (question["order"] as? Number)?.toInt() ?: 0,
                    multiChoice = question["multiple"] as? Boolean ?: false,
                    answers = (question["answers"] as? List<*>)?.mapNotNull { it as? Map<*, *> }?.map { answer ->
                        AgendaBrileTiaAnswerDomainModel(
                            id = (answer["id"] as Number).toInt(),
                            order = (answer["order"] as? Number)?.toInt() ?: 0,
                            answer = answer["answer"] as? String ?: "",
                            description = answer["description"] as? String,
                        )
                    }?.sortedBy { it.order },
                )
            }.sortedBy { it.order }
    }
}

/** The rating form: its questions and the user's former answers by question id. */
data class BrileTiaForm(
    @JvmField val questions: List<RatingConfig>,
    @JvmField val answers: Map<Int, AgendaBrileTiaResponseDB>,
)

/** What the rating screen is told besides the form and the result. */
sealed class BrileTiaUIModel {
    /** The user answered nothing, so there is nothing to send. */
    object NoAnswers : BrileTiaUIModel()
}
