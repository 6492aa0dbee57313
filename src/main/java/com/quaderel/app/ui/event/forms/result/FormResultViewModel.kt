package com.quaderel.app.ui.event.forms.result

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import repository.StorageRepository
import userprofile.ObserveLocalCurrentUserUseCase

/**
 * Backs the dialog that closes a sent form (FormResultDialogFragment): the signed-in user it
 * thanks. The arguments come in the order AppComponent's DetailFactory case 2 passes them; the
 * Gson, the storage and the last use case (UserFactory 29) are held, no member needs them.
 */
class FormResultViewModel(
    context: Context,
    private val _gson: Gson,
    private val _storageRepository: StorageRepository,
    private val _observeLocalCurrentUserUseCase: ObserveLocalCurrentUserUseCase,
    private val _userUseCase: Any,
) : ViewModel() {

    /** The signed-in user's first name ("" while no user is stored). */
    val userNameLiveData = MutableLiveData<String>()

    private val _compositeDisposable = CompositeDisposable()

    fun loadUser() {
        _compositeDisposable.add(
            _observeLocalCurrentUserUseCase.execute(_observeLocalCurrentUserUseCase.userStorage.observeCurrentUser())
                .map { it.data?.firstName.orEmpty() }
                .subscribe({ userNameLiveData.postValue(it) }, { userNameLiveData.postValue("") })
        )
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    companion object {
        /** A step that hands the value on to the function (ViewModelConsumer 2). */
        @JvmStatic
        fun mapResult(value: Any?, function: Function1<Any?, Any?>) = function(value)

        /** A step that hands the value on to the function (ViewModelConsumer 3). */
        @JvmStatic
        fun handleResult(value: Any?, function: Function1<Any?, Any?>) {
            function(value)
        }

        /** A step that hands the value on to the function (ViewModelConsumer 4). */
        @JvmStatic
        fun handleValue(value: Any?, function: Function1<Any?, Any?>) {
            function(value)
        }
    }
}
