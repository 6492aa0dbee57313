/*
 * Takes a permission result and, only when it is granted, starts the QR reader activity for a
 * result and then closes the side menu.
 */
package com.quaderel.app.menu

import android.content.Intent
import com.quaderel.app.ui.qrreader.QrReaderActivity

class QrReaderLaunchAction(private val owner: SideNavigationManager2) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean): Unit = with(owner) {
        // A denied permission does nothing at all, so the menu stays open.
        if (!granted) return
        val activity = owner.activity
        val intent = Intent(activity, QrReaderActivity::class.java)
        // The same value goes in as the extra and as the request code, so the two must be changed
        // together.
        intent.putExtra(
            "extra_qr_request_code",
            24428
        )
        activity.startActivityForResult(
            intent,
            24428
        )
        closeMenu(true)
    }
}
