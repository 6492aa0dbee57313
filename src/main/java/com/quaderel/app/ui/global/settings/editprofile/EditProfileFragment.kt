/*
 * Shows the current user's profile as an editable form (name, position, company, country,
 * biography, contact and social fields, a contact-details switch) plus an avatar, and sends edits
 * to EditProfileViewModel. The view model drives the screen through LiveData: user data fills the
 * fields, while state, validation and network models pass through one handler that sets field
 * errors, toggles the toolbar Save button, shows dialogs and navigates. Text changes of first
 * name, last name and country go back to the view model as string streams for validation. Saving
 * and leaving both build a copy of the view model's current user from the form; leaving warns
 * about unsaved changes when that copy differs. Avatar changes go through a content chooser or
 * CameraActivity, and the camera bitmap comes back through an injected LruCache.
 */
package com.quaderel.app.ui.global.settings.editprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.collection.LruCache
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import bindings.textChanges
import com.google.android.material.button.MaterialButton
import com.quaderel.app.base.networkobserver.InfoNetworkState
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.extension.hideFragmentKeyboard
import com.quaderel.app.extension.collapseFragmentBottomSheet
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setupWindowInsets
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentPermanentOfflineSnackbar
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.instytutwolnosci.R
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import com.rengwuxian.materialedittext.MaterialEditText
import com.squareup.picasso.Picasso
import androidx.appcompat.app.AlertDialog
import app.util.injectFragment
import livedata.observe
import loading.LoadingObserver
import navigation.NavigationEvent
import observables.TextChangeObservable
import be.AddPhotoOptionsDialog
import be.AddPhotoOptionsListener
import be.AvatarUploaded
import be.Cleared
import be.CountriesList
import be.CountryAutoCompleted
import be.CountryInvalid
import be.Dismissed
import be.Done
import be.EditProfileUiModel as EditProfileUIModel
import be.Empty
import be.Idle
import be.Loading
import be.ProfileSaved
import be.Refreshing
import be.Saving
import be.UpdateError
import widget.CircleTransform
import app.viewmodel.ViewModelFactory
import extensions.hide
import extensions.show

import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements AddPhotoOptionsListener so the photo options dialog, created with this fragment,
 * calls its choices back here.
 */
class EditProfileFragment : Fragment(), AddPhotoOptionsListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * After CameraActivity returns, the result is read here under the key "camera_result" and cast
     * to Bitmap, so it must hold a Bitmap or nothing under that key.
     */
    @Inject
    lateinit var cameraCache: LruCache<String, Any>

    /**
     * Built on the first getViewModel() call, which also registers every observer with this
     * fragment as lifecycle owner; viewModelFactory must already be injected, so first access has
     * to come after onAttach. State and all validation streams share updateFragmentState, so each
     * must emit models that the handler knows.
     */
    private val _editProfileViewModel: EditProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(EditProfileViewModel::class.java).apply {
            observe(stateLiveData, this@EditProfileFragment, ::updateFragmentState)
            observe(userLiveData, this@EditProfileFragment, ::setupFieldsWithUser)
            observe(networkLiveData, this@EditProfileFragment, ::updateNetworkState)
            observe(connectionLiveData, this@EditProfileFragment, ::onConnectionStatusChange)
            observe(firstNameValidationLiveData, this@EditProfileFragment, ::updateFragmentState)
            observe(lastNameValidationLiveData, this@EditProfileFragment, ::updateFragmentState)
            observe(countryValidationLiveData, this@EditProfileFragment, ::updateFragmentState)
            observe(validationLiveData, this@EditProfileFragment, ::updateFragmentState)
        }
    }

    /**
     * Scoped to the activity so it is shared with the host screen; activity!! throws if the
     * fragment is detached when first read.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    private fun getViewModel(): EditProfileViewModel = _editProfileViewModel

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_edit_profile, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWindowInsets(requireView().findViewById<CoordinatorLayout>(R.id.edit_root_view_coordinator_layout))

        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        // getViewModel() here is the first access, so the observers are registered at this point.
        val mainActivity = (activity as MainActivity)
        LoadingObserver(this, mainActivity.loadingScreen, getViewModel().loadingScreenLiveData)

        // With no event colors the views keep their layout styling; both strings must be in a
        // format Color.parseColor accepts, or it throws IllegalArgumentException.
        mainViewModel.eventColors?.let { eventColors ->
            val primaryColor = Color.parseColor(eventColors.mainColor)
            val textColor = Color.parseColor(eventColors.mainTextColor)

            requireView().findViewById<ImageView>(R.id.edit_add_photo_button).setColorFilter(primaryColor)
            requireView().findViewById<MaterialEditText>(R.id.edit_first_name_edit_text).setPrimaryColor(primaryColor)
            requireView().findViewById<MaterialEditText>(R.id.edit_last_name_edit_text).setPrimaryColor(primaryColor)
            requireView().findViewById<MaterialEditText>(R.id.edit_position_edit_text).setPrimaryColor(primaryColor)
            requireView().findViewById<MaterialAutoCompleteTextView>(R.id.edit_country_auto_complete_text_view).setPrimaryColor(primaryColor)
            requireView().findViewById<MaterialEditText>(R.id.edit_biography_edit_text).setPrimaryColor(primaryColor)
            requireView().findViewById<MaterialEditText>(R.id.edit_phone_number_edit_text).setPrimaryColor(primaryColor)
            requireView().findViewById<MaterialEditText>(R.id.edit_what_i_offer_edit_text).setPrimaryColor(primaryColor)
            requireView().findViewById<MaterialEditText>(R.id.edit_what_i_need_edit_text).setPrimaryColor(primaryColor)
            requireView().findViewById<MaterialEditText>(R.id.edit_my_company_edit_text).setPrimaryColor(primaryColor)
            requireView().findViewById<MaterialEditText>(R.id.edit_social_linkedin_edit_text).setPrimaryColor(primaryColor)
            requireView().findViewById<MaterialEditText>(R.id.edit_social_twitter_edit_text).setPrimaryColor(primaryColor)
            requireView().findViewById<MaterialEditText>(R.id.edit_social_facebook_edit_text).setPrimaryColor(primaryColor)
            requireView().findViewById<MaterialEditText>(R.id.edit_social_instagram_edit_text).setPrimaryColor(primaryColor)
            requireView().findViewById<MaterialEditText>(R.id.edit_social_youtube_edit_text).setPrimaryColor(primaryColor)

            with (requireView().findViewById<MaterialButton>(R.id.edit_manage_filter_tags)) {
                setTextColor(textColor)

                backgroundTintList = ColorStateList.valueOf(primaryColor)
            }
        }

        // The toolbar belongs to the activity; if it is not found, Save and Exit get no listeners.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let { mainToolbar ->
            with (mainToolbar) {
                setOnSaveClickListener {
                    // A null result means the view model has no current user yet, so Save does
                    // nothing.
                    getUserFromForm()?.let { user ->
                        getViewModel().updateProfile(user)
                    }
                }
                setOnExitClickListener {
                    handleBackNavigation()
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.edit_add_photo_button).setOnClickListener {
            // The dialog gets this fragment as its listener and reports back through
            // onPhotoRemoved, onCameraSelected or onGallerySelected.
            AddPhotoOptionsDialog(this).show(childFragmentManager, "")
        }

        // Tied to viewLifecycleOwner so the callback is removed with the view; being enabled from
        // the start, it takes every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackNavigation()
            }
        })

        // Navigates up directly, without the unsaved-changes check that handleBackNavigation
        // makes.
        requireView().findViewById<MaterialButton>(R.id.edit_manage_filter_tags).setOnClickListener {
            findNavController().navigateUp()
        }

        // Each field's changes are mapped to the field's full current text, so the view model
        // always gets whole strings and not edit deltas.
        val firstNameVerifier = TextChangeObservable(requireView().findViewById<MaterialEditText>(R.id.edit_first_name_edit_text).textChanges())
            .debounce(TimeUnit.MILLISECONDS)
            .map { it.textView.text.toString() }

        val lastNameVerifier = TextChangeObservable(requireView().findViewById<MaterialEditText>(R.id.edit_last_name_edit_text).textChanges())
            .debounce(TimeUnit.MILLISECONDS)
            .map { it.textView.text.toString() }

        val countryVerifier = TextChangeObservable(requireView().findViewById<MaterialAutoCompleteTextView>(R.id.edit_country_auto_complete_text_view).textChanges())
            .debounce(TimeUnit.MILLISECONDS)
            .map { it.textView.text.toString() }

        // The countries list is requested first; the CountriesList state then asks for the current
        // user data, so the country adapter is in place before the fields are filled.
        getViewModel().setCountriesList()

        getViewModel().observeFields(firstNameVerifier, lastNameVerifier, countryVerifier)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 42: picture picked from the chooser, 8420: result returned by CameraActivity
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            // A result with no data URI is ignored without feedback.
            if (data != null && data.data != null) {
                onPhotoRemoved(data.data!!)
            }
        }
        else if (requestCode == 8420 && resultCode == Activity.RESULT_OK) {
            // An absent entry, or a cache evicted between the camera and this callback, gives null
            // and leads to the error snackbar below.
            val imageFromCamera = cameraCache.get("camera_result") as Bitmap?
            if (imageFromCamera != null) {
                getViewModel().uploadAvatar(imageFromCamera)
            }
            else {
                showFragmentSnackbar(getString(R.string.error_server_unavailable), R.color.snackbar_red_background_color)
            }
        }
    }

    /**
     * Starts CameraActivity with the given URI as intent data; here it receives the image picked
     * from the chooser, and its result comes back under request code 8420.
     */
    override fun onPhotoRemoved(imageUri: Uri?) {
        val intent = Intent(context, CameraActivity::class.java)
        intent.data = imageUri
        startActivityForResult(intent, 8420)
    }

    /**
     * Opens a system chooser for content of any image type; the pick comes back under request code
     * 42.
     */
    override fun onCameraSelected() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, resources.getString(R.string.select_picture)), 42)
    }

    /** Removes the current avatar. */
    override fun onGallerySelected() {
        getViewModel().deleteAvatar()
    }

    /**
     * Single handler for state and validation models. The Save button is disabled by Saving and
     * Dismissed and enabled again only by Done, so clearing an error through Cleared or Refreshing
     * does not by itself re-enable Save. Any unlisted model type throws IllegalStateException.
     */
    private fun updateFragmentState(uiModel: EditProfileUIModel) {
        when (uiModel) {
            is Cleared -> {
                requireView().findViewById<MaterialEditText>(R.id.edit_first_name_edit_text).error = null
            }
            is Saving -> {
                requireView().findViewById<MaterialEditText>(R.id.edit_first_name_edit_text).error = getString(R.string.error_first_name)

                activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let { mainToolbar ->
                    mainToolbar.findViewById<Button>(R.id.appbar_save_button).isClickable = false
                    mainToolbar.findViewById<Button>(R.id.appbar_save_button).isEnabled = false
                }
            }
            is Refreshing -> {
                requireView().findViewById<MaterialEditText>(R.id.edit_last_name_edit_text).error = null
            }
            is Dismissed -> {
                requireView().findViewById<MaterialEditText>(R.id.edit_last_name_edit_text).error = getString(R.string.error_last_name)

                activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let { mainToolbar ->
                    mainToolbar.findViewById<Button>(R.id.appbar_save_button).isClickable = false
                    mainToolbar.findViewById<Button>(R.id.appbar_save_button).isEnabled = false
                }
            }
            is Done -> {
                activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let { mainToolbar ->
                    mainToolbar.findViewById<Button>(R.id.appbar_save_button).isClickable = true
                    mainToolbar.findViewById<Button>(R.id.appbar_save_button).isEnabled = true
                }
            }
            is CountriesList -> {
                val countriesList = uiModel.countriesList
                // Requesting the user data only after the list arrives means the country field is
                // filled after its adapter has been set.
                getViewModel().getCurrentUserData()
                val countriesAdapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    countriesList
                )
                requireView().findViewById<MaterialAutoCompleteTextView>(R.id.edit_country_auto_complete_text_view).setAdapter(countriesAdapter)
                // A threshold of 1 shows suggestions as soon as one character is typed.
                requireView().findViewById<MaterialAutoCompleteTextView>(R.id.edit_country_auto_complete_text_view).threshold = 1
            }
            is CountryAutoCompleted -> {
                val autoCompletedCountry = uiModel.autoCompletedCountry
                val countryTextView = requireView().findViewById<MaterialAutoCompleteTextView>(R.id.edit_country_auto_complete_text_view)
                countryTextView.error = null
                countryTextView.setText(autoCompletedCountry)
                // Moves the caret to the end of the inserted text, e.g. after "Poland" the caret
                // sits at index 6.
                countryTextView.setSelection(autoCompletedCountry.length)
            }
            is Idle -> {
                requireView().findViewById<MaterialAutoCompleteTextView>(R.id.edit_country_auto_complete_text_view).error = null
            }
            is CountryInvalid -> {
                val correctCountry = uiModel.correctCountry
                val countryTextView = requireView().findViewById<MaterialAutoCompleteTextView>(R.id.edit_country_auto_complete_text_view)
                countryTextView.error = getString(R.string.country_error)
                // An empty correctCountry keeps the user's text and only shows the error.
                if (correctCountry != "") {
                    countryTextView.setText(correctCountry)
                    countryTextView.setSelection(correctCountry.length)
                }
            }
            is Empty -> {
                // Hides the keyboard, refreshes the user in the shared side menu, confirms with a
                // green snackbar and leaves the screen.
                hideFragmentKeyboard()
                ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java).setLoggedInUserInSideMenu()
                showFragmentSnackbar(resources.getString(R.string.edit_profile_success), R.color.snackbar_green_background_color)
                findNavController().navigateUp()
            }
            is UpdateError -> {
                // Only these five exception types produce feedback; any other throwable is ignored
                // here. The last three show the message of the first REST error.
                when (val throwable = uiModel.throwable) {
                    is RestApiException.NoInternetException -> showErrorDialog(resources.getString(R.string.connection_offline_text))
                    is RestApiException.ServerUnavailableException -> showErrorDialog(resources.getString(R.string.error_server_unavailable))
                    is RestApiException.RequestException -> showErrorDialog(throwable.restErrors.first().message)
                    is RestApiException.NotAuthenticatedException -> showFragmentError(InfoNetworkState(throwable.restErrors.first().message))
                    is RestApiException.NotAuthorizedException -> showFragmentError(InfoNetworkState(throwable.restErrors.first().message))
                }
            }
            is Loading -> {
                navigateFromFragment(NavigationEvent.OpenLoading(null))
            }
            is ProfileSaved -> {
                // Hides the avatar image and shows the placeholder in its place, then refreshes
                // the side menu user.
                requireView().findViewById<ImageView>(R.id.edit_avatar_image_view).hide()
                requireView().findViewById<TextView>(R.id.edit_avatar_placeholder).show()

                ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java).setLoggedInUserInSideMenu()
            }

            is AvatarUploaded -> {
                // Shows the uploaded attachment's file URL as the avatar and refreshes the side
                // menu so it shows the new picture.
                val avatar = uiModel.attachment
                with (avatar) {
                    setAvatarImage(fileUrl)
                }
                ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java).setLoggedInUserInSideMenu()
            }

            else -> throw IllegalStateException("There is an UI action that is not handled in this Fragment!")
        }
    }

    /**
     * A null user leaves the form as it is.
     */
    private fun setupFieldsWithUser(user: UserDomainModel?) {
        if (user != null) {
            requireView().findViewById<MaterialEditText>(R.id.edit_first_name_edit_text).setText(user.firstName)
            requireView().findViewById<MaterialEditText>(R.id.edit_last_name_edit_text).setText(user.lastName)
            // Without an avatar attachment the placeholder stays as laid out.
            user.avatarAttachment?.let { avatar ->
                setAvatarImage(avatar.fileUrl)
            }
            requireView().findViewById<MaterialEditText>(R.id.edit_position_edit_text).setText(user.position)
            requireView().findViewById<MaterialEditText>(R.id.edit_my_company_edit_text).setText(user.company)
            requireView().findViewById<MaterialEditText>(R.id.edit_phone_number_edit_text).setText(user.phoneNumber)
            requireView().findViewById<MaterialEditText>(R.id.edit_biography_edit_text).setText(user.biography)
            requireView().findViewById<MaterialEditText>(R.id.edit_what_i_need_edit_text).setText(user.whatINeed)
            requireView().findViewById<MaterialEditText>(R.id.edit_what_i_offer_edit_text).setText(user.whatIOffer)
            // The country is held as a code and shown as its locale name; getUserFromForm converts
            // the shown name back into a code.
            user.country?.let { country ->
                requireView().findViewById<MaterialAutoCompleteTextView>(R.id.edit_country_auto_complete_text_view)
                    .setText(getViewModel().getLocaleCountryForCode(country))
            }
            requireView().findViewById<MaterialEditText>(R.id.edit_social_facebook_edit_text).setText(user.facebookProfile)
            requireView().findViewById<MaterialEditText>(R.id.edit_social_twitter_edit_text).setText(user.twitterProfile)
            requireView().findViewById<MaterialEditText>(R.id.edit_social_linkedin_edit_text).setText(user.linkedInProfile)
            requireView().findViewById<MaterialEditText>(R.id.edit_social_instagram_edit_text).setText(user.instagramProfile)
            requireView().findViewById<MaterialEditText>(R.id.edit_social_youtube_edit_text).setText(user.youtubeProfile)
            // Contact details are shown unless the user has turned them off
            requireView().findViewById<Switch>(R.id.edit_show_contact_details_switch).isChecked = user.showContactDetails ?: true
        }
    }

    /**
     * Every network model is passed on unchanged to the shared error display.
     */
    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    /**
     * A null status is ignored; true collapses the bottom sheet and false shows the persistent
     * offline snackbar.
     */
    private fun onConnectionStatusChange(isConnected: Boolean?) {
        if (isConnected != null) {
            if (isConnected) {
                collapseFragmentBottomSheet()
            }
            else {
                showFragmentPermanentOfflineSnackbar()
            }
        }
    }

    /**
     * Returns null when the view model has no current user. Otherwise it copies that user with the
     * form values: first and last name are kept as typed, even if empty, while blank optional
     * fields become null, e.g. a position of "   " is stored as null. Fields not listed here keep
     * the current user's values.
     */
    private fun getUserFromForm(): UserDomainModel? {
        return getViewModel().currentUser?.copy(
            firstName = requireView().findViewById<MaterialEditText>(R.id.edit_first_name_edit_text).text.toString(),
            lastName = requireView().findViewById<MaterialEditText>(R.id.edit_last_name_edit_text).text.toString(),
            position = requireView().findViewById<MaterialEditText>(R.id.edit_position_edit_text).text.toString().takeIf { it.isNotBlank() },
            company = requireView().findViewById<MaterialEditText>(R.id.edit_my_company_edit_text).text.toString().takeIf { it.isNotBlank() },
            country = getViewModel().getCountryCodeForString(requireView().findViewById<MaterialAutoCompleteTextView>(R.id.edit_country_auto_complete_text_view).text.toString()),
            biography = requireView().findViewById<MaterialEditText>(R.id.edit_biography_edit_text).text.toString().takeIf { it.isNotBlank() },
            phoneNumber = requireView().findViewById<MaterialEditText>(R.id.edit_phone_number_edit_text).text.toString().takeIf { it.isNotBlank() },
            facebookProfile = requireView().findViewById<MaterialEditText>(R.id.edit_social_facebook_edit_text).text.toString().takeIf { it.isNotBlank() },
            twitterProfile = requireView().findViewById<MaterialEditText>(R.id.edit_social_twitter_edit_text).text.toString().takeIf { it.isNotBlank() },
            linkedInProfile = requireView().findViewById<MaterialEditText>(R.id.edit_social_linkedin_edit_text).text.toString().takeIf { it.isNotBlank() },
            youtubeProfile = requireView().findViewById<MaterialEditText>(R.id.edit_social_youtube_edit_text).text.toString().takeIf { it.isNotBlank() },
            instagramProfile = requireView().findViewById<MaterialEditText>(R.id.edit_social_instagram_edit_text).text.toString().takeIf { it.isNotBlank() },
            showContactDetails = requireView().findViewById<Switch>(R.id.edit_show_contact_details_switch).isChecked,
            whatIOffer = requireView().findViewById<MaterialEditText>(R.id.edit_what_i_offer_edit_text).text.toString().takeIf { it.isNotBlank() },
            whatINeed = requireView().findViewById<MaterialEditText>(R.id.edit_what_i_need_edit_text).text.toString().takeIf { it.isNotBlank() }
        )
    }

    /**
     * Swaps the placeholder for the image view before loading, then Picasso fetches the URL and
     * crops it to a circle with CircleTransform.
     */
    private fun setAvatarImage(url: String?) {
        requireView().findViewById<TextView>(R.id.edit_avatar_placeholder).hide()

        val avatarImageView = requireView().findViewById<ImageView>(R.id.edit_avatar_image_view)
        avatarImageView.show()

        Picasso.get()
            .load(url)
            .transform(CircleTransform())
            .into(avatarImageView)
    }

    /**
     * Compares the current user with a copy built from the form, so any edited field, including
     * the switch, triggers the dialog. With no current user both sides are null and the screen
     * closes directly.
     */
    private fun handleBackNavigation() {
        if (getViewModel().currentUser == getUserFromForm()) {
            findNavController().navigateUp()
        }
        else {
            AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.unsaved_changes_message))
                .setPositiveButton(R.string.accept_capital_letters) { _, _ -> findNavController().navigateUp() }
                .setNegativeButton(R.string.cancel_capital_letters) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * One-button dialog that only dismisses itself; used for the UpdateError cases that need
     * acknowledgement.
     */
    private fun showErrorDialog(errorMessage: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(errorMessage)
            .setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
