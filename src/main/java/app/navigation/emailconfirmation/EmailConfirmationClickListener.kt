/*
 * Handles taps on the email confirmation screen, with clickType choosing the action. It reads the
 * view model and the arguments through the fragment's lazies. Navigation uses the fragment's
 * NavController.
 */
package app.navigation.emailconfirmation

import android.app.Activity
import android.view.View
import androidx.navigation.NavOptions
import com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationFragment
import com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationViewModel
import com.quaderel.instytutwolnosci.R
import androidx.navigation.fragment.findNavController

class EmailConfirmationClickListener(
    private val fragment: EmailConfirmationFragment,
    val clickType: Int
) : View.OnClickListener {

    /**
     * clickType 0 closes the activity with RESULT_CANCELED (nobody is signed in yet). 1 resends
     * the email for the email and eventId in the arguments. Any other value navigates to login.
     */
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                // The result is set before finish so that it reaches the caller. If the fragment
                // has no activity, both calls are skipped.
                fragment.activity?.setResult(Activity.RESULT_CANCELED)
                fragment.activity?.finish()
            }
            1 -> {
                val viewModel = fragment.viewModelLazy.value as EmailConfirmationViewModel
                val args = fragment.argsLazy.value as EmailConfirmationFragmentArgs
                viewModel.resendEmail(args.email, args.eventId)
            }
            else -> {
                // popUpTo loginFragment, inclusive, removes any existing login entry and
                // everything above it before the new login screen is pushed, so the back stack
                // holds only one login screen.
                val popLogin = NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build()
                val args = fragment.argsLazy.value as EmailConfirmationFragmentArgs
                // sourceViewTag is carried over from the confirmation screen's arguments.
                val straightToStart = ActionEmailConfirmationFragmentToLoginFragment(-1, args.sourceViewTag, null)
                fragment.findNavController().navigate(straightToStart, popLogin)
            }
        }
    }
}
