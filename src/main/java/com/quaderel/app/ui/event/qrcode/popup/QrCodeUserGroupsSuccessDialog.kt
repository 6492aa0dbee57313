/*
 * Fills the success popup from its arguments: the text or a default string, the event's main
 * colours on the open button, and that button hidden when no deep link was passed. Both buttons
 * hand their clicks to QrCodeDialogClickListener, told apart by the number 0 or 1.
 */
package com.quaderel.app.ui.event.qrcode.popup

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.qrcode.QrCodeDialogClickListener
import app.qrcode.QrCodeUserGroupsSuccessDialogArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show

/**
 * Shown once a scanned code of the QR code component added the user to its user groups: the
 * server's text, a close button and, when the code names a target, a button that opens it.
 */
class QrCodeUserGroupsSuccessDialog : BaseDialogFragment() {

    /**
     * Parsed from the arguments once, on first use.
     */
    val args: QrCodeUserGroupsSuccessDialogArgs by lazy { QrCodeUserGroupsSuccessDialogArgs.fromBundle(requireArguments()) }

    override fun getViewTag(): ViewTag = ViewTag.QrCodePopupViewTag

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_qr_code_user_groups_success, container, false)

    override fun setupViews() {
        // Color.parseColor throws IllegalArgumentException for a malformed colour string, so both
        // colours must be valid.
        val mainColor = Color.parseColor(args.eventColors.mainColor)
        val mainTextColor = Color.parseColor(args.eventColors.mainTextColor)
        // A null text falls back to the built-in success message.
        requireView().findViewById<TextView>(R.id.popup_qr_code_user_groups_text_view).text =
            args.text ?: getString(R.string.qr_code_user_groups_success)
        requireView().findViewById<MaterialButton>(R.id.popup_qr_code_user_groups_close_button)
            .setOnClickListener(QrCodeDialogClickListener(this, 0))
        requireView().findViewById<MaterialButton>(R.id.popup_qr_code_user_groups_open_button).apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)
            // Shown only when args.deepLink is non-null; an empty string still shows it.
            if (args.deepLink != null) show() else hide()
            setOnClickListener(QrCodeDialogClickListener(this@QrCodeUserGroupsSuccessDialog, 1))
        }
    }
}
