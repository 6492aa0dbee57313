package com.quaderel.app.ui.event.leadscan.newlead

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.data.mapper.CustomFormMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.forms.model.CustomFormConfigModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.domain.leadscan.model.LeadScanDomainModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import leads.GetLeadAnswersUseCase
import leads.GetLeadDetailsUseCase
import leads.GetLeadFormsUseCase
import leads.SaveLeadUseCase
import leads.UpdateLeadUseCase
import leadscan.LeadSavedState
import leadscan.LeadScanState
import livedata.StateLiveData
import observer.EventLiveData

/**
 * Backs the new-lead screen (NewLeadFragment): the fields of the component's default lead form
 * (its JSON config read with [_gson]), filled with the lead's answers when a stored lead is edited;
 * saving sends a new lead of the scanned person, or the changed answers of the stored one. The
 * arguments come in the order ViewModelProviderFactory case 5 passes them.
 */
class NewLeadViewModel(
    context: Context,
    private val _gson: Gson,
    private val _saveLeadUseCase: SaveLeadUseCase,
    private val _getLeadFormsUseCase: GetLeadFormsUseCase,
    private val _updateLeadUseCase: UpdateLeadUseCase,
    private val _getLeadDetailsUseCase: GetLeadDetailsUseCase,
    private val _getLeadAnswersUseCase: GetLeadAnswersUseCase,
) : ViewModel() {

    val stateLiveData = StateLiveData<LeadScanState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    /** The form's fields, each with its answer (none for a new lead). */
    val fieldsLiveData = MutableLiveData<List<CustomFormFieldDomainModel>>()

    /** The stored lead being edited (null for a new lead). */
    val leadLiveData = MutableLiveData<LeadScanDomainModel?>()

    private lateinit var _component: ComponentDomainModel
    private var _leadId: Int? = null
    private val _compositeDisposable = CompositeDisposable()

    /** Loads the form, and the answers of lead [leadId] when one is edited. */
    fun setup(component: ComponentDomainModel, leadId: Int?) {
        _component = component
        _leadId = leadId
        val answers: Single<Map<String, String>> =
            if (leadId == null) Single.just(emptyMap()) else _getLeadAnswersUseCase.execute(leadId)
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _getLeadFormsUseCase.execute(component).zipWith(answers) { forms, given ->
                val form = forms.firstOrNull { it.isDefault } ?: forms.firstOrNull()
                if (form == null) emptyList() else CustomFormMapper.toCustomFormFields(
                    _gson.fromJson(form.formConfig, CustomFormConfigModel::class.java), given
                )
            }.subscribe(
                { fields ->
                    loadingScreenLiveData.postValue(false)
                    fieldsLiveData.postValue(fields)
                },
                ::onError
            )
        )
        if (leadId != null) {
            _compositeDisposable.add(_getLeadDetailsUseCase.execute(leadId).subscribe({ leadLiveData.postValue(it) }, ::onError))
        }
    }

    /**
     * Saves the lead with [answers] (field id to answer): a new lead of the person whose user code
     * was scanned ([userIdentityToken]), or the edited one.
     */
    fun saveLead(userIdentityToken: String?, answers: Map<String, String>) {
        val leadId = _leadId
        val request = when {
            leadId != null -> _updateLeadUseCase.execute(_component, leadId, answers)
            userIdentityToken != null -> _saveLeadUseCase.execute(_component, userIdentityToken, answers)
            else -> return
        }
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            request.subscribe(
                { lead ->
                    loadingScreenLiveData.postValue(false)
                    stateLiveData.postValue(LeadSavedState(lead))
                },
                ::onError
            )
        )
    }

    private fun onError(error: Throwable) {
        loadingScreenLiveData.postValue(false)
        networkLiveData.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
    }

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
