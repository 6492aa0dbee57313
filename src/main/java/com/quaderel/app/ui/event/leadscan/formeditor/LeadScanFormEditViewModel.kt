package com.quaderel.app.ui.event.leadscan.formeditor

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.data.mapper.CustomFormMapper
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.forms.model.CustomFormConfigModel
import com.quaderel.domain.forms.model.CustomFormFieldConfigModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import com.quaderel.domain.leadscan.model.LeadScanFormDomainModel
import io.reactivex.disposables.CompositeDisposable
import leads.SaveLeadFormUseCase
import observer.EventLiveData
import schedulers.SchedulersFacade
import java.util.UUID

/**
 * Backs the lead form editor (LeadScanFormEditFragment): a form's title and fields (a new form
 * starts empty), fields added and removed, the form sent as new or changed. The arguments come in
 * the order WallFactory case 1 passes them; the twelve lead scan inputs after the save use case
 * have no evident use in the editor and are held.
 */
class LeadScanFormEditViewModel(
    context: Context,
    schedulersFacade: SchedulersFacade,
    private val _saveLeadFormUseCase: SaveLeadFormUseCase,
    vararg heldInputs: Any?,
) : ViewModel() {

    val titleLiveData = MutableLiveData<String>()
    val fieldsLiveData = MutableLiveData<List<CustomFormFieldDomainModel>>(emptyList())
    /** The form was sent: the component's forms as the server keeps them. */
    val savedLiveData = EventLiveData<List<LeadScanFormDomainModel>>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    private lateinit var _component: ComponentDomainModel
    private var _formId: Int? = null
    private val _gson = Gson()
    private val _compositeDisposable = CompositeDisposable()

    fun setup(component: ComponentDomainModel, form: LeadScanFormDomainModel?) {
        if (this::_component.isInitialized) return
        _component = component
        _formId = form?.id
        titleLiveData.value = form?.title.orEmpty()
        fieldsLiveData.value = form?.let {
            CustomFormMapper.toCustomFormFields(_gson.fromJson(it.formConfig, CustomFormConfigModel::class.java), null)
        }.orEmpty()
    }

    /** Adds a field of [type] (checkbox, stars, information or text) at the end. */
    fun addField(type: String, title: String) {
        val config = CustomFormConfigModel(listOf(CustomFormFieldConfigModel(UUID.randomUUID().toString(), type, title, null)))
        fieldsLiveData.value = fieldsLiveData.value.orEmpty() + CustomFormMapper.toCustomFormFields(config, null)
    }

    fun deleteField(field: CustomFormFieldDomainModel) {
        fieldsLiveData.value = fieldsLiveData.value.orEmpty().filter { it.id != field.id }
    }

    /** Sends the form with [title] and the fields in their order. */
    fun saveForm(title: String) {
        titleLiveData.value = title
        val config = CustomFormConfigModel(fieldsLiveData.value.orEmpty().map { field ->
            CustomFormFieldConfigModel(field.id, typeOf(field), field.title, field.placeholder)
        })
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _saveLeadFormUseCase.execute(_component, _formId, title, _gson.toJson(config)).subscribe({ forms ->
                loadingScreenLiveData.postValue(false)
                savedLiveData.postValue(forms)
            }, { error ->
                loadingScreenLiveData.postValue(false)
                networkLiveData.postError(error, NetworkObserverMode.WITHOUT_OFFLINE)
            })
        )
    }

    private fun typeOf(field: CustomFormFieldDomainModel) = when (field) {
        is CustomFormFieldDomainModel.Checkbox -> "checkbox"
        is CustomFormFieldDomainModel.Stars -> "stars"
        is CustomFormFieldDomainModel.Information -> "information"
        is CustomFormFieldDomainModel.Text -> "text"
    }

    override fun onCleared() {
        _compositeDisposable.dispose()
        super.onCleared()
    }
}
