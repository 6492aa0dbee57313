package com.quaderel.app.ui.event.leadscan.formslist

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.leadscan.model.LeadScanFormDomainModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import leads.DeleteLeadFormUseCase
import leads.GetLeadAnswersUseCase
import leads.GetLeadFormsUseCase
import leads.SetDefaultLeadFormUseCase
import leadscanforms.LeadScanFormsRefreshedState
import leadscanforms.LeadScanFormsState
import leadscanstate.LeadScanFormsUpdated
import livedata.StateLiveData
import observer.EventLiveData

/**
 * Backs the lead forms list (LeadScanFormsListFragment): the component's lead forms, loaded again
 * on a swipe; a form is deleted or made the default one (the form a new lead answers). The
 * arguments come in the order DetailFactory case 3 passes them; the answers use case has no
 * evident use here and is held.
 */
class LeadScanFormsListViewModel(
    context: Context,
    private val _getLeadFormsUseCase: GetLeadFormsUseCase,
    private val _getLeadAnswersUseCase: GetLeadAnswersUseCase,
    private val _deleteLeadFormUseCase: DeleteLeadFormUseCase,
    private val _setDefaultLeadFormUseCase: SetDefaultLeadFormUseCase,
) : ViewModel() {

    val stateLiveData = StateLiveData<LeadScanFormsState>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val loadingIndicatorLiveData = StateLiveData<Boolean>()

    private val componentLiveData = MutableLiveData<ComponentDomainModel>()

    /** The component's forms in their order, loaded again each time the component is set. */
    val formsLiveData: LiveData<List<LeadScanFormDomainModel>> =
        Transformations.switchMap(componentLiveData) { mapComponent(this, it) }

    private var refreshing = false
    private val _compositeDisposable = CompositeDisposable()

    lateinit var component: ComponentDomainModel
        private set

    /** Called each time the list's view is made: the forms load again, a form saved in the editor with them. */
    fun setup(component: ComponentDomainModel) {
        this.component = component
        componentLiveData.value = component
    }

    /** A swipe refresh: LeadScanFormsRefreshedState once the forms are in again. */
    fun refresh() {
        refreshing = true
        componentLiveData.value = component
    }

    fun deleteForm(form: LeadScanFormDomainModel) = update(_deleteLeadFormUseCase.execute(component, form.id))

    fun setDefaultForm(form: LeadScanFormDomainModel) = update(_setDefaultLeadFormUseCase.execute(component, form.id))

    /** A change of the forms: LeadScanFormsUpdated, and the forms loaded again. */
    private fun update(request: Single<Boolean>) {
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            request.subscribe({
                loadingScreenLiveData.postValue(false)
                stateLiveData.postValue(LeadScanFormsUpdated)
                componentLiveData.value = component
            }, { error ->
                loadingScreenLiveData.postValue(false)
                networkLiveData.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
            })
        )
    }

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        /** The forms of [component] (CallbackDispatcher 4: the switchMap of the component). */
        @JvmStatic
        fun mapComponent(viewModel: LeadScanFormsListViewModel, component: ComponentDomainModel): LiveData<List<LeadScanFormDomainModel>> {
            val forms = MutableLiveData<List<LeadScanFormDomainModel>>()
            val notify = viewModel.refreshing
            viewModel.refreshing = false
            viewModel.loadingIndicatorLiveData.postValue(true)
            viewModel._compositeDisposable.add(
                viewModel._getLeadFormsUseCase.execute(component).subscribe({
                    viewModel.loadingIndicatorLiveData.postValue(false)
                    forms.postValue(it)
                    if (notify) viewModel.stateLiveData.postValue(LeadScanFormsRefreshedState)
                }, { error ->
                    viewModel.loadingIndicatorLiveData.postValue(false)
                    viewModel.networkLiveData.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
                })
            )
            return forms
        }
    }
}
