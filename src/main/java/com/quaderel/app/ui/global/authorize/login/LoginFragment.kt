/*
 * Hosts the sign-in form. It sends the e-mail and password text streams to LoginViewModel, whose
 * validation decides whether attemptLogin sends anything. Sign-in requests go to the activity's
 * shared AuthorizationViewModel, and that model's state changes move this screen to e-mail
 * confirmation or GDPR consent. Facebook results reach the lazily created callback manager through
 * onActivityResult. LinkedIn results are recognised by their request code.
 */
package com.quaderel.app.ui.global.authorize.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import app.nav.login.ActionLoginFragmentToEmailConfirmationFragment
import app.nav.login.ActionLoginFragmentToRegisterFragment
import app.nav.login.LoginFragmentArgs
import app.nav.login.LoginFragmentClickListener
import app.nav.login.NavigationAction
import app.nav.login.NavigationActionJ
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import authorization.AuthorizationState
import authorization.EmailNotConfirmed
import authorization.GdprNotAccepted
import authorization.MagicLinkTokenExpired
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.quaderel.app.extension.hideFragmentKeyboard
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.authorize.LinkedInActivity
import com.quaderel.instytutwolnosci.R
import com.rengwuxian.materialedittext.MaterialEditText
import extensions.hide
import extensions.show
import bindings.textValues
import livedata.observe
import magiclinkstate.MagicLinkSent
import magiclinkstate.MagicLinkState

/**
 * The sign-in screen of AuthorizeActivity: e-mail and password, or a magic link sent to the
 * e-mail (authorization_mode "authorization_mode_magic_link" starts in that mode), Facebook and
 * LinkedIn sign-in, forgot password and registration. The buttons go through
 * LoginFragmentClickListener; the sign-in runs in the activity's AuthorizationViewModel.
 */
class LoginFragment : Fragment() {

    /**
     * Must be assigned before viewModel is first read in onCreate; reading it while unassigned
     * throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Fragment-scoped, so the magic-link mode survives a configuration change. This is why
     * onCreate swaps the mode only when there is no saved state.
     */
    val viewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    /**
     * requireArguments throws if the fragment was created without arguments.
     */
    val args: LoginFragmentArgs by lazy { LoginFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Shared with the registration and GDPR screens and resolved from the host on each read; it
     * throws if the host is not AuthorizeActivity.
     */
    private val authorizationViewModel: AuthorizationViewModel
        get() = (requireActivity() as AuthorizeActivity).authorizationViewModel

    /** Facebook's answer comes back through this manager (onActivityResult) to the callback. */
    @JvmField
    val callbackManagerLazy: Lazy<CallbackManager> = lazy {
        // Created only on first use. The callback is registered on the LoginManager singleton at
        // that moment, and onActivityResult forwards results only once this exists.
        CallbackManager.Factory.create().also {
            LoginManager.getInstance().registerCallback(it, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    authorizationViewModel.loginWithFacebook(result.accessToken.token)
                }

                // On cancel the user stays on the form with no message.
                override fun onCancel() {}

                // Falls back to login_failed when the error has no message. No snackbar appears if
                // the fragment is no longer attached to an AuthorizeActivity.
                override fun onError(error: FacebookException) {
                    (activity as? AuthorizeActivity)?.showSnackbar(error.message ?: getString(R.string.login_failed))
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment's own lifecycle: a state is handled once, not again when the
        // user comes back to this screen, nor by a new sign-in screen (back to sign in).
        val handled = authorizationViewModel.stateLiveData.value
        // The comparison is by reference, so a newly posted state is handled even if it equals the
        // one that was present at creation.
        observe(authorizationViewModel.stateLiveData, this) { if (it !== handled) onAuthorizationState(it) }
        observe(authorizationViewModel.magicLinkStateLiveData, this, ::onMagicLinkState)
        // Only on first creation: the view model keeps the mode across recreation, and a second
        // swap would turn it back to password mode.
        if (savedInstanceState == null && args.authorizationMode == MAGIC_LINK_MODE) {
            viewModel.swapMagicLinkMode()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button gets its own listener instance with a distinct index. The register button
        // alone navigates inline.
        view.findViewById<Button>(R.id.login_button).setOnClickListener(LoginFragmentClickListener(this, 0))
        view.findViewById<Button>(R.id.login_facebook_button).setOnClickListener(LoginFragmentClickListener(this, 1))
        view.findViewById<Button>(R.id.login_linkedin_button).setOnClickListener(LoginFragmentClickListener(this, 2))
        view.findViewById<Button>(R.id.login_magic_link_button).setOnClickListener(LoginFragmentClickListener(this, 3))
        view.findViewById<Button>(R.id.login_cancel_button).setOnClickListener(LoginFragmentClickListener(this, 4))
        view.findViewById<Button>(R.id.login_forgot_password_button).setOnClickListener(LoginFragmentClickListener(this, 5))
        view.findViewById<Button>(R.id.login_show_password_button).setOnClickListener(LoginFragmentClickListener(this, 6))
        view.findViewById<Button>(R.id.login_register_button).setOnClickListener {
            // Passes the event and source tag on, so the registration screen can use the same
            // event.
            findNavController().navigate(ActionLoginFragmentToRegisterFragment(args.eventId, args.sourceViewTag))
        }
        val emailView = view.findViewById<MaterialEditText>(R.id.login_email_edit_text)
        val passwordView = view.findViewById<MaterialEditText>(R.id.login_password_edit_text)
        // Called on each view creation. LoginViewModel holds these streams in a SerialDisposable,
        // so the previous view's subscription is disposed.
        viewModel.observeCredentials(emailView.textValues(), passwordView.textValues())

        observe(viewModel.navigationLiveData, viewLifecycleOwner, ::showMode)
        // An empty field never shows an error, even though it is not valid.
        observe(viewModel.emailValidationLiveData, viewLifecycleOwner) { valid ->
            view.findViewById<MaterialEditText>(R.id.login_email_edit_text).error =
                if (valid || emailView.text.isNullOrEmpty()) null else getString(R.string.error_email)
        }
        observe(authorizationViewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        observe(authorizationViewModel.loadingScreenLiveData, viewLifecycleOwner) { loading ->
            view.findViewById<ProgressBar>(R.id.login_progress_bar).apply { if (loading) show() else hide() }
        }
    }

    /** The view of this screen with that id (the listener's password field). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /** Signs in with the form, or asks for a magic link in that mode; an invalid form sends nothing. */
    fun attemptLogin() {
        // canSubmit relies on the last validation results the view model posted.
        val email = requireView().findViewById<MaterialEditText>(R.id.login_email_edit_text).text.toString()
        if (!viewModel.canSubmit()) {
            (activity as? AuthorizeActivity)?.showSnackbar(getString(R.string.login_form_invalid))
            return
        }
        // The keyboard is hidden only when something is actually sent.
        hideFragmentKeyboard()
        if (viewModel.isMagicLinkMode) {
            // -1 means the arguments carry no event, so the stored current event is used and may
            // be null. For example, eventId -1 with stored event 12 sends 12.
            authorizationViewModel.sendMagicLink(email, args.eventId.takeIf { it != -1 } ?: viewModel.currentEventId)
        } else {
            authorizationViewModel.loginWithEmail(
                email, requireView().findViewById<MaterialEditText>(R.id.login_password_edit_text).text.toString()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A LinkedIn result signs in only with RESULT_OK and a token; a cancel or a missing token
        // does nothing.
        if (requestCode == LINKEDIN_REQUEST_CODE) {
            val token = data?.getStringExtra(LinkedInActivity.EXTRA_ACCESS_TOKEN)
            if (resultCode == Activity.RESULT_OK && token != null) {
                authorizationViewModel.loginWithLinkedIn(token)
            }
        } else if (callbackManagerLazy.isInitialized()) {
            callbackManagerLazy.value.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showMode(action: NavigationAction) {
        // Only NavigationActionJ means magic-link mode; any other action shows password mode.
        val magicLink = action is NavigationActionJ
        requireView().findViewById<View>(R.id.login_password_container).apply { if (magicLink) hide() else show() }
        requireView().findViewById<Button>(R.id.login_button)
            .setText(if (magicLink) R.string.login_send_magic_link else R.string.login_sign_in)
        requireView().findViewById<Button>(R.id.login_magic_link_button)
            .setText(if (magicLink) R.string.login_use_password else R.string.login_use_magic_link)
    }

    private fun onAuthorizationState(state: AuthorizationState) {
        // Acts only while this screen is the current destination. From another destination the
        // Navigation library rejects these login actions with IllegalArgumentException.
        if (findNavController().currentDestination?.id != R.id.loginFragment) return
        // GdprNotAccepted hands its type to the GDPR screen under the key that screen reads. Any
        // other state is ignored here.
        when (state) {
            is EmailNotConfirmed -> findNavController().navigate(
                ActionLoginFragmentToEmailConfirmationFragment(args.eventId, args.sourceViewTag, state.email)
            )
            is GdprNotAccepted -> findNavController().navigate(
                R.id.action_loginFragment_to_gdprFragment, bundleOf("gdpr_source_type" to state.type)
            )
            is MagicLinkTokenExpired ->
                (activity as? AuthorizeActivity)?.showSnackbar(getString(R.string.magic_link_expired))
            else -> {}
        }
    }

    private fun onMagicLinkState(state: MagicLinkState) {
        // Only the sent state is shown; other magic-link states do nothing on this screen.
        if (state is MagicLinkSent) {
            (activity as? AuthorizeActivity)?.showSnackbar(getString(R.string.magic_link_sent))
        }
    }

    companion object {
        /** Read by LoginFragmentClickListener to load the class; no meaning of its own. */
        const val PLACEHOLDER = 0

        /** Read by DialogClickListener to load the class; no meaning of its own. */
        const val stable = 0

        /**
         * Compared with args.authorizationMode in onCreate.
         */
        const val MAGIC_LINK_MODE = "authorization_mode_magic_link"
        /**
         * Any other request code goes to the Facebook manager.
         */
        const val LINKEDIN_REQUEST_CODE = 6742
    }
}
