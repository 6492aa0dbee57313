package app.qrcode

import android.view.View
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.ui.event.qrcode.popup.QrCodeUserGroupsSuccessDialog
import com.quaderel.app.ui.main.MainActivity
import navgraph.DashboardDirections

/**
 * Click handler for a button of the user-groups success dialog. buttonId picks between closing the
 * dialog and navigating.
 */
class QrCodeDialogClickListener(
    private val dialog: QrCodeUserGroupsSuccessDialog,
    private val buttonId: Int,
) : View.OnClickListener {

    // 0 closes the dialog; any other value opens the next screen with the dialog's argument
    override fun onClick(v: View) {
        when (buttonId) {
            0 -> {
                dialog.dismissDialog()
            }
            else -> {
                // The dialog's deep link must be set for any non-zero button, or this throws.
                val targetId = dialog.args.deepLink!!
                (dialog.activity as MainActivity).navigationManager.popAllBackStack()
                dialog.navigateFromFragment(DashboardDirections(targetId))
            }
        }
    }
}
