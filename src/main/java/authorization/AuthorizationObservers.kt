package authorization

import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import com.quaderel.app.base.networkobserver.NetworkObserver
import observer.EventLiveData

/**
 * The sign-in by e-mail: its outcome goes to the view model, an error with the e-mail and
 * password, so that a GDPR consent can repeat it.
 */
class EmailLoginObserver(
    private val viewModel: AuthorizationViewModel,
    private val email: String,
    private val password: String,
    networkLiveData: EventLiveData<NetworkUIModel>,
    loadingLiveData: EventLiveData<Boolean>,
    mode: NetworkObserverMode
) : NetworkObserver(networkLiveData, loadingLiveData, mode) {

    override fun doOnSuccess(response: Any) {
        viewModel.onAuthorizationSuccess()
    }

    override fun doOnError(error: Throwable) {
        viewModel.onAuthorizationError(error, GdprSourceType.EmailLogin(email, password))
    }
}

/**
 * The sign-in with a token: kind 0 Facebook, 1 LinkedIn, 2 magic link.
 */
class TokenLoginObserver(
    private val viewModel: AuthorizationViewModel,
    private val token: String,
    networkLiveData: EventLiveData<NetworkUIModel>,
    loadingLiveData: EventLiveData<Boolean>,
    private val kind: Int
) : NetworkObserver(networkLiveData, loadingLiveData, NetworkObserverMode.ONLY_LOADING) {

    override fun doOnSuccess(response: Any) {
        viewModel.onAuthorizationSuccess()
    }

    override fun doOnError(error: Throwable) {
        viewModel.onAuthorizationError(
            error,
            when (kind) {
                0 -> GdprSourceType.FacebookLogin(token)
                1 -> GdprSourceType.LinkedInLogin(token)
                else -> GdprSourceType.MagicLinkLogin(token)
            }
        )
    }
}

/**
 * The registration: an error names the registered e-mail (the confirmation screen shows it).
 */
class RegisterObserver(
    private val viewModel: AuthorizationViewModel,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val password: String,
    private val eventId: Int?,
    networkLiveData: EventLiveData<NetworkUIModel>,
    loadingLiveData: EventLiveData<Boolean>,
    mode: NetworkObserverMode
) : NetworkObserver(networkLiveData, loadingLiveData, mode) {

    override fun doOnSuccess(response: Any) {
        viewModel.onAuthorizationSuccess()
    }

    override fun doOnError(error: Throwable) {
        viewModel.onAuthorizationError(error, GdprSourceType.Registration(email))
    }
}
