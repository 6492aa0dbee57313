package com.quaderel.app.ui.global.consents

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.requests.AcceptedConsentDomainBody
import app.ui.callbacks.ViewModelResponseHandler
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.data.rest.model.consent.ConsentsType
import com.quaderel.domain.consent.model.ConsentDomainModel
import com.quaderel.domain.consent.usecase.SubmitUserConsentsUseCase
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import consent.SubmitConsentsDomainBody
import consents.ConsentsMapper
import consents.GetUserConsentsUseCase
import consentsstate.ConsentsSaved
import consentsstate.ConsentsState
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import livedata.StateLiveData
import observer.EventLiveData

/**
 * The consents dialog: loads the consents of its type, keeps the user's answers (consent id ->
 * "true" / "false") and submits them: the answers are sent to the server (then ConsentsSaved), and
 * kept for a join request the dialog's caller makes with an event's consents.
 */
class UserConsentsViewModel(
    context: Context,
    private val _getUserConsentsUseCase: GetUserConsentsUseCase,
    private val _consentsMapper: ConsentsMapper,
    private val _submitUserConsentsUseCase: SubmitUserConsentsUseCase
) : ViewModel() {

    @JvmField
    val _compositeDisposable = CompositeDisposable()

    val consentsLiveData = MutableLiveData<List<CustomFormFieldDomainModel>>()
    val currentResponsesLiveData = MutableLiveData<Map<String, String>>(emptyMap())
    val formDirtyLiveData = MutableLiveData(false)
    /** The answers to every shown consent, unanswered ones "false". */
    val answersLiveData = MutableLiveData<Map<String, String>>()
    val stateLiveData = StateLiveData<ConsentsState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    private var _consentsType: ConsentsType = ConsentsType.SystemUserConsents
    private var _consents: List<ConsentDomainModel> = emptyList()

    /** The answers of the last submit, as the join request takes them. */
    var acceptedConsents: List<AcceptedConsentDomainBody> = emptyList()
        private set

    /**
     * Loads the consents to ask for. The answers are combined with the shown consents while owner
     * is active (UserConsentsObserver).
     */
    fun init(owner: LifecycleOwner, type: ConsentsType) {
        _consentsType = type
        val consents = _getUserConsentsUseCase.execute(type) as Single<List<ConsentDomainModel>>
        _compositeDisposable.add(
            consents.doOnSuccess { _consents = it }
                .subscribeWith(
                    UserConsentsObserver(this, owner, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ONLY_LOADING)
                )
        )
    }

    fun setResponse(consentId: String, accepted: Boolean) {
        currentResponsesLiveData.value = (currentResponsesLiveData.value ?: emptyMap()) + (consentId to accepted.toString())
        formDirtyLiveData.value = true
    }

    /** The answer to each shown consent (UserConsentsObserver's combination). */
    fun combineAnswers(
        consents: List<CustomFormFieldDomainModel>,
        responses: Map<String, String>,
        dirty: Boolean
    ): Map<String, String> = consents.associate { it.id to (responses[it.id] ?: false.toString()) }

    fun onAnswersChanged(answers: Map<String, String>) {
        answersLiveData.postValue(answers)
    }

    fun canSubmit(answers: Map<String, String>): Boolean = _consentsMapper.requiredAccepted(_consents, answers)

    fun submit(answers: Map<String, String>) {
        if (!canSubmit(answers)) return
        acceptedConsents = _consentsMapper.toAcceptedConsents(_consents, answers)
        val handler = ViewModelResponseHandler(this, networkLiveData, loadingScreenLiveData, 17)
        (_submitUserConsentsUseCase.execute(SubmitConsentsDomainBody(acceptedConsents)) as Single<Any>)
            .subscribe(handler)
        _compositeDisposable.add(handler)
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
