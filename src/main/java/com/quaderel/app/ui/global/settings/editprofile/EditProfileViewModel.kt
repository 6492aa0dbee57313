/*
 * Backs a profile-editing screen. It loads the locally stored current user into userLiveData and
 * builds a country-name-to-ISO-code map for the country picker. It validates first name, last name
 * and country from input streams, then saves profile edits or uploads and deletes the avatar.
 * Every Rx subscription ends up in one CompositeDisposable that onCleared clears, and two
 * SerialDisposables inside it hold the current validation subscriptions. setCountriesList must
 * finish before the two country lookup methods are used, and uploadAvatar needs getCurrentUserData
 * to have delivered a user first.
 */
package com.quaderel.app.ui.global.settings.editprofile

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import attachments.AttachmentDeletionRequest
import attachments.UploadAttachmentUseCase
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.FilterItemUtils
import com.quaderel.domain.settings.editprofile.CountryValidationUseCase
import com.quaderel.domain.user.DeleteAvatarUseCase
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.validation.CredentialsValidationUseCase
import com.quaderel.domain.validation.usecase.FirstNameValidationUseCase
import com.quaderel.domain.validation.usecase.LastNameValidationUseCase
import connection.ConnectionLiveData
import countries.CountriesList
import countries.CountriesState
import countries.CountriesUseCase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import java.io.ByteArrayOutputStream
import java.util.LinkedHashMap
import java.util.Locale
import observer.EventLiveData
import be.AvatarUploaded
import be.Cleared
import be.Dismissed
import be.Done
import be.EditProfileObserver
import be.EditProfileUiModel as EditProfileState
import be.Loading
import be.ProfileSaved
import be.Refreshing
import be.Saving
import profileparams.UpdateMyProfileParams
import userprofile.ObserveLocalCurrentUserUseCase
import profile.UpdateMyProfileUseCase
import validation.DateRule
import validation.NumericRule
import validation.PostalCodeRule
import validation.TimeRule
import validation.UrlRule

class EditProfileViewModel(
    context: Context,
    private val _credentialsValidationUseCase: CredentialsValidationUseCase,
    private val _firstNameValidationUseCase: FirstNameValidationUseCase,
    private val _lastNameValidationUseCase: LastNameValidationUseCase,
    private val _countryValidationUseCase: CountryValidationUseCase,
    private val _countriesListUseCase: CountriesUseCase,
    private val _updateMyProfileUseCase: UpdateMyProfileUseCase,
    private val _observeLocalCurrentUserUseCase: ObserveLocalCurrentUserUseCase,
    private val _uploadAttachmentUseCase: UploadAttachmentUseCase,
    private val _deleteAvatarUseCase: DeleteAvatarUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    /**
     * A SerialDisposable disposes its previous inner subscription when set is called again, so
     * repeated observeFields calls replace the validations instead of stacking them; adding it to
     * the composite disposes it on clear.
     */
    private val _namesDisposable = SerialDisposable().also { _compositeDisposable.add(it) }
    private val _countryDisposable = SerialDisposable().also { _compositeDisposable.add(it) }
    val connectionLiveData = ConnectionLiveData(context)
    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    val userLiveData = MutableLiveData<UserDomainModel>()
    val stateLiveData = MutableLiveData<EditProfileState>()
    val firstNameValidationLiveData = MutableLiveData<EditProfileState>()
    val lastNameValidationLiveData = MutableLiveData<EditProfileState>()
    val countryValidationLiveData = MutableLiveData<EditProfileState>()
    val validationLiveData = MutableLiveData<EditProfileState>()
    /**
     * Maps the display name in the default locale to the ISO 3166 two-letter code. It is assigned
     * only in setCountriesList's success callback, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _countryCodeMap: Map<String, String>
    /**
     * Replaced on every non-null user emission from getCurrentUserData and after uploadAvatar's
     * profile save succeeds.
     */
    private var _currentUser: UserDomainModel? = null

    val currentUser: UserDomainModel?
        get() = _currentUser

    /**
     * The subscription stays open until onCleared, so later local changes to the stored user keep
     * arriving. An emission without data posts Loading and leaves _currentUser as it was. Calling
     * this twice adds a second live subscription.
     */
    fun getCurrentUserData() {
        _compositeDisposable.add(
            _observeLocalCurrentUserUseCase.execute(_observeLocalCurrentUserUseCase.userStorage.observeCurrentUser())
                .subscribe(
                    { resource ->
                        val user = resource.data
                        if (user != null) {
                            _currentUser = user
                            userLiveData.postValue(currentUser)
                        } else {
                            stateLiveData.postValue(Loading.INSTANCE)
                        }
                    },
                    { throwable ->
                        networkLiveData.postError(
                            throwable, NetworkObserverMode.WITHOUT_OFFLINE
                        )
                    }
                )
        )
    }

    fun setCountriesList() {
        // Locale.getISOCountries returns the codes sorted by code, and the LinkedHashMap keeps
        // that order, so the names are not alphabetical.
        val countriesList: Array<String> = Locale.getISOCountries()
        val mapFormatted = LinkedHashMap<String, String>()
        for (str in countriesList) {
            val obj = Locale("", str)
            // For the code "DE" under an English default locale, the entry is "Germany" -> "DE".
            // If two codes share a display name, the later code replaces the earlier one.
            mapFormatted[obj.displayCountry] = str
        }
        // The map is built synchronously and only wrapped in a Single, so applySchedulers decides
        // which thread the callback runs on.
        _compositeDisposable.add(_countriesListUseCase.applySchedulers(Single.just(CountriesList(mapFormatted)))
            .subscribe(
                { countriesListModel: CountriesList ->
                    // keep the country name to ISO code map
                    _countryCodeMap = countriesListModel.countriesList as Map<String, String>
                    // post formatted data
                    stateLiveData.postValue(FilterItemUtils.toInitEditProfileUI(countriesListModel))
                }
            ) { })
    }

    /**
     * Returns null for any name that is not a key, for example a name shown in a different locale.
     */
    fun getCountryCodeForString(country: String): String? {
        return _countryCodeMap[country]
    }

    /**
     * Does a reverse lookup by scanning every entry, then returns the first matching name in
     * insertion order, or null if no entry has the code. Example: "DE" -> "Germany".
     */
    fun getLocaleCountryForCode(countryCode: String): String? {
        val countryMap = _countryCodeMap
        val names: MutableMap<String, String> = LinkedHashMap()
        for ((key, value) in countryMap) {
            if (value == countryCode) {
                names[key] = value
            }
        }
        val keys = names.keys
        return keys.firstOrNull()
    }

    fun observeFields(
        firstNameVerifier: Observable<String>,
        lastNameVerifier: Observable<String>,
        countryVerifier: Observable<String>
    ) {
        // The two name validation streams are combined by CredentialsValidationUseCase.execute.
        // Each use case calls its lambda with a rule instance, and the lambda maps the rule's type
        // to a state on that field's LiveData. A rule type not listed throws IllegalStateException
        // inside the callback.
        _namesDisposable.set(
            CredentialsValidationUseCase.execute(
                _firstNameValidationUseCase.execute(firstNameVerifier) {
                    firstNameValidationLiveData.postValue(
                        when (it) {
                            is NumericRule -> Cleared.INSTANCE
                            is DateRule -> Saving.INSTANCE
                            is PostalCodeRule -> Refreshing.INSTANCE
                            is TimeRule -> Dismissed.INSTANCE
                            is UrlRule -> Done.INSTANCE
                            else -> throw IllegalStateException("There is a validation that is not handled in this ViewModel!")
                        }
                    )
                },
                _lastNameValidationUseCase.execute(lastNameVerifier) {
                    lastNameValidationLiveData.postValue(
                        when (it) {
                            is NumericRule -> Cleared.INSTANCE
                            is DateRule -> Saving.INSTANCE
                            is PostalCodeRule -> Refreshing.INSTANCE
                            is TimeRule -> Dismissed.INSTANCE
                            is UrlRule -> Done.INSTANCE
                            else -> throw IllegalStateException("There is a validation that is not handled in this ViewModel!")
                        }
                    )
                }
            ).subscribe { success ->
                if (success as Boolean) {
                    // Only a true combined result posts Done. A false result posts nothing, so
                    // validationLiveData keeps its last value.
                    validationLiveData.postValue(Done.INSTANCE)
                }
            }
        )

        // Country validation runs on its own SerialDisposable, so it is replaced independently of
        // the name validation. The selected value is cast to CountriesState before it is converted
        // to a UI state.
        _countryDisposable.set(
            _countryValidationUseCase.validateCountry(countryVerifier) { selectedCountryId ->
                countryValidationLiveData.postValue(
                    FilterItemUtils.toEditProfileUI(selectedCountryId as CountriesState)
                )
            }.subscribe()
        )
    }

    /**
     * The saved result is mapped to a UI state and delivered through EditProfileObserver, which is
     * given this ViewModel and the network and loading LiveData in ONLY_LOADING mode. Unlike
     * uploadAvatar, this method does not update _currentUser.
     */
    fun updateProfile(updatedUser: UserDomainModel) {
        _compositeDisposable.add(
            _updateMyProfileUseCase.execute(
                UpdateMyProfileParams(updatedUser)
            ).map(FilterItemUtils::toEditProfileUI)
                .subscribeWith(
                    EditProfileObserver(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ONLY_LOADING,
                        1
                    )
                ))
    }

    fun deleteAvatar() {
        // Reads the avatar from userLiveData.value rather than _currentUser. When there is no user
        // or no avatar, no request is sent and ProfileSaved is posted at once.
        userLiveData.value?.avatarAttachment?.let { avatarAttachmentDomainModel ->
            _compositeDisposable.add(
                (_deleteAvatarUseCase.execute(
                    AttachmentDeletionRequest(avatarAttachmentDomainModel.id)
                ) as Single<Any>).subscribeWith(
                    EditProfileObserver(
                        this,
                        networkLiveData,
                        loadingScreenLiveData,
                        NetworkObserverMode.ONLY_LOADING,
                        0
                    )
                )
            )
        } ?: run {
            stateLiveData.postValue(ProfileSaved.INSTANCE)
        }
    }

    fun uploadAvatar(avatarBitmap: Bitmap) {
        // Without a current user, Loading is posted and nothing is compressed or uploaded.
        currentUser?.let { currentUserNonNull ->
            _compositeDisposable.add(
                Single.just(avatarBitmap)
                    .map {
                        val stream = ByteArrayOutputStream()
                        // Compresses to JPEG at quality 100 and recycles the Bitmap once
                        // compression is done. The caller must not draw or reuse the Bitmap after
                        // the chain is subscribed.
                        avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        val byteArray = stream.toByteArray()
                        avatarBitmap.recycle()
                        return@map byteArray
                    }
                    .flatMap {
                        // The upload and the profile save run in sequence: the save starts only
                        // after the upload emits its attachment, and a failure at either step ends
                        // the chain in the observer's error path.
                        _uploadAttachmentUseCase.execute(it)
                    }
                    .flatMap { uploadedAttachmentModel ->
                        _updateMyProfileUseCase.execute(
                            UpdateMyProfileParams(
                                currentUserNonNull.copy(
                                    avatarAttachment = uploadedAttachmentModel
                                )
                            )
                        ).doOnSuccess {
                            // The copy is built from the user captured when uploadAvatar was
                            // called. Any _currentUser update from getCurrentUserData that arrives
                            // in between is overwritten here, and only after the save succeeds.
                            _currentUser = currentUserNonNull.copy(
                                avatarAttachment = uploadedAttachmentModel
                            )
                        }.map {
                            // Emits the uploaded attachment itself rather than the save response,
                            // so the observer receives the new avatar.
                            AvatarUploaded(uploadedAttachmentModel)
                        }
                    }
                    .subscribeWith(
                        EditProfileObserver(
                            this,
                            networkLiveData,
                            loadingScreenLiveData,
                            NetworkObserverMode.ONLY_LOADING,
                            2
                        )
                    )
            )
        } ?: stateLiveData.postValue(Loading.INSTANCE)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every subscription, including the two SerialDisposables, so no callback
        // posts to LiveData after the ViewModel is gone.
        _compositeDisposable.clear()
    }
}
