package com.quaderel.app.ui.global.authorize.gdpr

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.data.rest.model.consent.ConsentsType
import com.quaderel.domain.consent.model.ConsentDomainModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import consents.GetUserConsentsUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import observer.EventLiveData
import repository.StorageRepository

/**
 * The GDPR screen: the sign-in was refused until the user accepts the terms, so it shows the
 * system consents (GdprConsentsObserver) and keeps the answers (consent id -> "true" / "false").
 * Once every required consent is accepted the sign-in of its GdprSourceType is repeated with the
 * GDPR acceptance, in the activity's AuthorizationViewModel.
 */
class GdprViewModel(
    context: Context,
    private val _storageRepository: StorageRepository,
    private val _gdprUseCase: GetUserConsentsUseCase
) : ViewModel() {

    @JvmField
    val _compositeDisposable = CompositeDisposable()

    val consentsLiveData = MutableLiveData<List<CustomFormFieldDomainModel>>()
    val currentResponsesLiveData = MutableLiveData<Map<String, String>>(emptyMap())
    val formDirtyLiveData = MutableLiveData(false)
    /** The answers to every shown consent, unanswered ones "false". */
    val answersLiveData = MutableLiveData<Map<String, String>>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    private var _consents: List<ConsentDomainModel> = emptyList()

    /** The event the sign-in is for, when one is chosen. */
    val currentEventId: Int?
        get() = _storageRepository.currentEventId

    fun init(owner: LifecycleOwner) {
        val consents = _gdprUseCase.execute(ConsentsType.SystemUserConsents) as Single<List<ConsentDomainModel>>
        _compositeDisposable.add(
            consents.doOnSuccess { _consents = it }
                .subscribeWith(
                    GdprConsentsObserver(this, owner, networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL)
                )
        )
    }

    fun setResponse(consentId: String, accepted: Boolean) {
        currentResponsesLiveData.value = (currentResponsesLiveData.value ?: emptyMap()) + (consentId to accepted.toString())
        formDirtyLiveData.value = true
    }

    /** The answer to each shown consent (GdprConsentsObserver's combination). */
    fun combineAnswers(
        consents: List<CustomFormFieldDomainModel>,
        responses: Map<String, String>,
        dirty: Boolean
    ): Map<String, String> = consents.associate { it.id to (responses[it.id] ?: false.toString()) }

    fun onAnswersChanged(answers: Map<String, String>) {
        answersLiveData.postValue(answers)
    }

    /** True when every required consent is accepted: the GDPR terms are taken. */
    fun isGdprAccepted(answers: Map<String, String>): Boolean =
        _consents.none { it.required && answers[it.id.toString()]?.toBoolean() != true }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }
}
