package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation2.ActionGlobalJoinEventActivity
import app.navigation2.ActionGlobalUserActionsDialogFragment
import com.quaderel.app.ui.main.MainActivityCallbacks
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.user.body.GetEventUserDomainBody
import com.quaderel.instytutwolnosci.R
import navigation.ComponentDirections

/**
 * The main graph's global actions that the main screen takes: an event's join screen, and the
 * actions on a user whose link was opened.
 */
object MainNavigationDirections {

    @JvmStatic
    fun actionToEventFragment(
        event: EventDomainModel,
        callbacks: MainActivityCallbacks,
        source: String?
    ): NavDirections = ActionGlobalJoinEventActivity(event, callbacks, source)

    @JvmStatic
    fun actionToUserProfile(body: GetEventUserDomainBody): NavDirections =
        ActionGlobalUserActionsDialogFragment(body)

    /** A QR code in its pop-up (QrCodeDialogArgs' keys), e.g. a coupon's code (p14). */
    @JvmStatic
    fun actionQrCode(
        qrCode: String,
        titleText: String?,
        footerText: String?,
        showFooter: Boolean,
        showScanButton: Boolean,
    ): NavDirections = ComponentDirections(R.id.qrCodeDialogFragment, Bundle().apply {
        putString("qr_code", qrCode)
        putString("title_text", titleText)
        putString("footer_text", footerText)
        putBoolean("show_footer", showFooter)
        putBoolean("show_scan_button", showScanButton)
    })
}
