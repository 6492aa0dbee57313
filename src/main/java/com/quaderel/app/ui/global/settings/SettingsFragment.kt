/*
 * Shows the settings screen. It wires six buttons to SettingsItemClickListener, each with its own
 * integer code. It shows or hides account-only controls by login state and tints buttons with the
 * event colors. MainViewModel is shared with the activity and supplies the colors.
 * SettingsViewModel belongs to the fragment, and its live data drive logout navigation, network
 * error display and a progress overlay. Call order matters: viewModelFactory must be set before
 * either lazy view model is read, onCreate copies eventColors, and onViewCreated applies them.
 */
package com.quaderel.app.ui.global.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.TextButton
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import app.util.injectFragment
import loading.LoadingObserver
import com.quaderel.app.base.networkobserver.NetworkUIModel
import ui.loading.ProgressOverlay
import settings.SettingsUIModel
import tracking.ViewTagTracker
import livedata.observe
import analytics.AnalyticsExtensions.logViewTag
import app.viewmodel.ViewModelFactory
import extensions.hide
import extensions.show

class SettingsFragment : Fragment() {

    /**
     * Never assigned in this class, so it must be set from outside before either lazy view model
     * is first read, or access throws UninitializedPropertyAccessException. onAttach calls
     * injectFragment(this) before anything that reads it.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Copied in onCreate. When it is null the run block in onViewCreated is skipped and the
     * buttons keep their own colors.
     */
    var eventColors: EventColorsDomainModel? = null

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance.
     * activity!! throws if the fragment is not attached.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        injectFragment(this)

        ViewTagTracker(ViewTag.SettingsViewTag, null, null).attachTo(this)
        logViewTag(ViewTag.SettingsViewTag)
        super.onAttach(context)

    }

    /**
     * Created on first access, and that is the only time the observers are registered. The first
     * access is the LoadingObserver line in onViewCreated, unless DeleteAccountAction reads it
     * earlier. Inside apply, the receiver is the view model, so the fragment must be named as
     * this@SettingsFragment to serve as lifecycle owner.
     */
    val settingsViewModel: SettingsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel::class.java).apply {

            observe(settingsLiveData, this@SettingsFragment, this@SettingsFragment::updateSettingsFragmentState)

            observe(networkLiveData, this@SettingsFragment, this@SettingsFragment::updateNetworkState)
        }
    }

    /**
     * Only LogoutNavigation is acted on, and other states are ignored. The cast throws if the host
     * activity is not a MainActivity.
     */
    private fun updateSettingsFragmentState(settingsUIModel: SettingsUIModel) {
        when (settingsUIModel) {
            is SettingsUIModel.LogoutNavigation ->
                (activity as MainActivity).navigationManager.logout()
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)

        // Runs after onAttach, so the factory is already set when mainViewModel is created here.
        eventColors = mainViewModel.eventColors
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        // Every button below gets the same listener class with a distinct code from 0 to 5. The
        // do-not-disturb switch is the exception and uses its own change listener.
        view.findViewById<TextButton>(R.id.change_password_button).setOnClickListener(
            SettingsItemClickListener(
                this,
                0
            )
        )

        view.findViewById<TextButton>(R.id.change_email_button).setOnClickListener(
            SettingsItemClickListener(
                this,
                1
            )
        )

        view.findViewById<TextButton>(R.id.log_out_button).setOnClickListener(
            SettingsItemClickListener(
                this,
                2
            )
        )

        // The switch is nested inside the TextButton's layout, so it is looked up from that button
        // rather than from the root view.
        view.findViewById<TextButton>(R.id.disturb_button_switch).findViewById<Switch>(R.id.text_button_switch_compat)
            .setOnCheckedChangeListener { _, isChecked ->
                Toast.makeText(context!!, "onDisturbModeChange: $isChecked", Toast.LENGTH_SHORT)
                    .show()
            }

        view.findViewById<TextButton>(R.id.edit_profile_button).setOnClickListener(
            SettingsItemClickListener(
                this,
                3
            )
        )

        view.findViewById<TextButton>(R.id.settings_about_application_button)
            .setOnClickListener(SettingsItemClickListener(this, 4))

        view.findViewById<TextButton>(R.id.settings_delete_account_button)
            .setOnClickListener(SettingsItemClickListener(this, 5))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading settingsViewModel here creates it on first use, along with its settings and
        // network observers.
        LoadingObserver(this, ProgressOverlay(this), settingsViewModel.loadingScreenLiveData)

        // Read once per view creation. A later login change is not reflected until the view is
        // rebuilt, and a null result throws at !!.
        val isUserLoggedIn = settingsViewModel.userAuthorizationLiveData.syncAuthorization()!!

        val userSettingsCardView: CardView = requireView().findViewById(R.id.user_settings_card_view)
        val logOutButton: TextButton = requireView().findViewById(R.id.log_out_button)
        val deleteAccountButton: TextButton =
            requireView().findViewById(R.id.settings_delete_account_button)

        // The user card, log out and delete account controls appear only for a logged-in user.
        if (isUserLoggedIn) {
            userSettingsCardView.show()
            logOutButton.show()
            deleteAccountButton.show()
        } else {
            userSettingsCardView.hide()
            logOutButton.hide()
            deleteAccountButton.hide()

        }

        // Inside run, this is the colors object. The log out and delete account buttons are left
        // untinted.
        eventColors?.run {
            requireView().findViewById<TextButton>(R.id.change_password_button)
                .setEventColors(this)
            requireView().findViewById<TextButton>(R.id.change_email_button).setEventColors(this)
            requireView().findViewById<TextButton>(R.id.edit_profile_button).setEventColors(this)
            requireView().findViewById<TextButton>(R.id.disturb_button_switch)
                .setEventColors(this)
            requireView().findViewById<TextButton>(R.id.settings_about_application_button)
                .setEventColors(this)
        }
    }

    companion object {
        const val defaultCode = 0
    }

}
