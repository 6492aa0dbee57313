package com.quaderel.app.ui.event.forms.response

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
import com.quaderel.domain.forms.model.FormDomainModel
import com.quaderel.domain.forms.usecase.ObserveFormUseCase
import com.quaderel.domain.forms.usecase.SubmitFormUseCase
import formresponsestate.FormResponseSent
import formresponsestate.FormResponseState
import forms.FormResponseEvent
import forms.FormResponseFragmentArgs
import forms.FormResponseSingleton
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import observer.EventLiveData
import repository.StorageRepository

/**
 * Backs a form being filled in (FormResponseFragment): the form's fields read from its JSON
 * configuration with the answers given so far, and the answers sent. The arguments come in the
 * order AppComponent's DetailFactory case 1 passes them (Gson reads the configuration).
 */
class FormResponseViewModel(
    context: Context,
    private val _gson: Gson,
    private val _storageRepository: StorageRepository,
    private val _observeFormUseCase: ObserveFormUseCase,
    private val _submitFormUseCase: SubmitFormUseCase,
) : ViewModel() {

    val formLiveData = MutableLiveData<FormDomainModel>()
    val fieldsLiveData = MutableLiveData<List<CustomFormFieldDomainModel>>()
    val stateLiveData = MutableLiveData<FormResponseState>()
    /** One-off events: FormResponseSingleton when sending with no answer given. */
    val eventLiveData = EventLiveData<FormResponseEvent>()
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()

    private var _formId = 0
    private lateinit var _component: ComponentDomainModel
    /** The answers given so far, by field id, in the order given. */
    private val _responses = LinkedHashMap<String, String>()
    private val _compositeDisposable = CompositeDisposable()
    private val _formDisposable = SerialDisposable().also { _compositeDisposable.add(it) }

    fun setFormResponseParameters(args: FormResponseFragmentArgs) {
        _formId = args.formId
        _component = args.component
        _formDisposable.set(
            _observeFormUseCase.execute(args.formId).subscribe(
                {
                    formLiveData.postValue(it)
                    fieldsLiveData.postValue(toFields(it))
                },
                { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }
            )
        )
    }

    /** An answer to a field (a blank one takes the answer back). */
    fun setResponse(fieldId: String, value: String?) {
        if (value.isNullOrBlank()) _responses.remove(fieldId) else _responses[fieldId] = value
    }

    /** Sends the answers; nothing answered is told to the screen and nothing is sent. */
    fun sendResponse() {
        if (_responses.isEmpty()) {
            eventLiveData.postValue(FormResponseSingleton.INSTANCE)
            return
        }
        loadingScreenLiveData.postValue(true)
        _compositeDisposable.add(
            _submitFormUseCase.execute(_component.eventId, _component.id, _formId, LinkedHashMap(_responses)).subscribe(
                {
                    loadingScreenLiveData.postValue(false)
                    if (it) stateLiveData.postValue(FormResponseSent)
                },
                {
                    loadingScreenLiveData.postValue(false)
                    networkLiveData.postError(it, NetworkObserverMode.ALL)
                }
            )
        )
    }

    /** The form's fields in order, each with the answer given so far. */
    fun toFields(form: FormDomainModel): List<CustomFormFieldDomainModel> =
        CustomFormMapper.toCustomFormFields(
            _gson.fromJson(form.jsonConfig, CustomFormConfigModel::class.java) ?: CustomFormConfigModel(null),
            _responses
        )

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    companion object {
        /** The fields of a form (FormResponseFunction). */
        @JvmStatic
        fun mapForm(viewModel: FormResponseViewModel, form: FormDomainModel) = viewModel.toFields(form)

        /** The fields of the form of a (form, answers) pair, with those answers (FormResponseFunction). */
        @JvmStatic
        fun mapFormPair(viewModel: FormResponseViewModel, pair: Pair<FormDomainModel, Map<String, String>>) =
            CustomFormMapper.toCustomFormFields(
                viewModel._gson.fromJson(pair.first.jsonConfig, CustomFormConfigModel::class.java) ?: CustomFormConfigModel(null),
                pair.second
            )

        /** Combines three sources with the function (ViewModelFunction3). */
        @JvmStatic
        fun combineSources(function: Function3<Any?, Any?, Any?, Any?>, first: Any?, second: Any?, third: Any?) =
            function(first, second, third)

        /** A step that hands the value on to the function (ViewModelConsumer 0). */
        @JvmStatic
        fun mapResult(value: Any?, function: Function1<Any?, Any?>) = function(value)

        /** A step that hands the value on to the function (ViewModelConsumer 1). */
        @JvmStatic
        fun handleResult(value: Any?, function: Function1<Any?, Any?>) {
            function(value)
        }

        /** A step that hands the sent flag on to the function (ViewModelDispatcher). */
        @JvmStatic
        fun onFormResponseSent(value: Any?, function: Function1<Any?, Any?>) {
            function(value)
        }
    }
}
