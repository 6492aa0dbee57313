package com.quaderel.app.ui.global.authorize

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import app.viewmodel.ViewModelFactory
import authorization.AuthorizationState
import authorization.AuthorizationSucceeded
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.instytutwolnosci.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import livedata.observe
import widget.AppSnackbar

/**
 * Hosts the sign-in screens (login, register, GDPR consent, e-mail confirmation, forgot password)
 * in its own nav host, starting at the login screen with the intent's extras as its arguments
 * (source_view_tag, event_id, authorization_mode). The screens share its AuthorizationViewModel;
 * a finished sign-in ends the activity with RESULT_OK, leaving it with RESULT_CANCELED.
 */
class AuthorizeActivity : AppCompatActivity(), HasSupportFragmentInjector {

    lateinit var injector: DispatchingAndroidInjector<Fragment>

    lateinit var viewModelFactory: ViewModelFactory

    /** The permanent offline snackbar, while shown (AppExtensionsKt). */
    var bottomSheetHolder: AppSnackbar? = null

    val authorizationViewModel: AuthorizationViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AuthorizationViewModel::class.java)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = injector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authorize)
        setResult(Activity.RESULT_CANCELED)

        authorizationViewModel.setSourceViewTag(intent.getSerializableExtra(EXTRA_SOURCE_VIEW_TAG) as ViewTag?)
        observe(authorizationViewModel.stateLiveData, this, ::onAuthorizationState)

        if (savedInstanceState == null) {
            val navHost = supportFragmentManager.findFragmentById(R.id.authorize_nav_host_fragment) as NavHostFragment
            val navController = navHost.navController
            val graph = navController.navInflater.inflate(R.navigation.navigation_main)
            graph.startDestination = R.id.loginFragment
            navController.setGraph(graph, intent.extras ?: Bundle())
        }
    }

    private fun onAuthorizationState(state: AuthorizationState) {
        if (state is AuthorizationSucceeded) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /** A short message over the sign-in screens. */
    fun showSnackbar(text: String) {
        val snackbar = AppSnackbar.make(findViewById<CoordinatorLayout>(R.id.authorize_root_coordinator_layout), -1)
        snackbar.view.setBackgroundResource(R.color.snackbar_grey_background_color)
        snackbar.setText(text)
        snackbar.show()
    }

    companion object {
        const val EXTRA_SOURCE_VIEW_TAG = "source_view_tag"

        /** Read by DialogClickListener to load the class; no meaning of its own. */
        @JvmField
        val stable = 0
    }
}
