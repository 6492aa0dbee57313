/*
 * Applies an EventBadgeConfigDomainModel to the printer settings views of a bound
 * QrReaderActivity. invoke casts the stored receiver to the activity, looks each view up through
 * findCachedViewById and casts it to Switch, MaterialEditText or ImageButton. Switches take the
 * boolean flags directly, text fields are written only when their shown text differs from the
 * config value, and the settings button is shown or hidden by printEnabled. A null config changes
 * nothing on screen.
 */
package com.quaderel.app.ui.qrreader

import android.widget.ImageButton
import android.widget.Switch
import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel
import com.quaderel.instytutwolnosci.R
import com.rengwuxian.materialedittext.MaterialEditText
import kotlin.jvm.internal.AdaptedFunctionReference
import extensions.hide
import extensions.show

internal class QrReaderEventBadgeConfigFunction(
    activity: QrReaderActivity
) : AdaptedFunctionReference(
    1,
    activity,
    QrReaderActivity::class.java,
    "onNewEventBadgeConfig",
    "onNewEventBadgeConfig(Lcom/quaderel/domain/eventbadge/model/EventBadgeConfigDomainModel;)" +
            "Lcom/quaderel/domain/eventbadge/model/EventBadgeConfigDomainModel;",
    8
), (EventBadgeConfigDomainModel?) -> Any? {

    override fun invoke(p1: EventBadgeConfigDomainModel?) {
        val activity = receiver as QrReaderActivity
        // Only a non-null config is applied; with null, every switch, text field and the button
        // keep the state they already had.
        if (p1 != null) {
            (activity.findCachedViewById(R.id.printer_settings_print_automatically_switch) as Switch).isChecked =
                p1.automaticPrinting
            (activity.findCachedViewById(R.id.printer_settings_user_first_name_visible_switch) as Switch).isChecked =
                p1.userFirstNameVisible
            (activity.findCachedViewById(R.id.printer_settings_user_last_name_visible_switch) as Switch).isChecked =
                p1.userLastNameVisible
            (activity.findCachedViewById(R.id.printer_settings_user_company_visible_switch) as Switch).isChecked =
                p1.userCompanyVisible
            (activity.findCachedViewById(R.id.printer_settings_user_position_visible_switch) as Switch).isChecked =
                p1.userPositionVisible

            (activity.findCachedViewById(R.id.printer_settings_user_name_font) as MaterialEditText).run {
                // Comparing the shown text with the value's string form skips setText when they
                // already match, so a user who typed "14" for a size of 14 keeps their cursor; a
                // field holding "014" differs from "14" and is rewritten to "14".
                if (text.toString() != p1.userNameFontSize.toString()) {
                    setText(p1.userNameFontSize.toString())
                    // keep the cursor at the end while the user is typing
                    if (isFocused) setSelection(p1.userNameFontSize.toString().length)
                }
            }

            (activity.findCachedViewById(R.id.printer_settings_user_position_font) as MaterialEditText).run {
                if (text.toString() != p1.userPositionFontSize.toString()) {
                    setText(p1.userPositionFontSize.toString())
                    if (isFocused) setSelection(p1.userPositionFontSize.toString().length)
                }
            }

            (activity.findCachedViewById(R.id.printer_settings_user_company_font) as MaterialEditText).run {
                if (text.toString() != p1.userCompanyFontSize.toString()) {
                    setText(p1.userCompanyFontSize.toString())
                    if (isFocused) setSelection(p1.userCompanyFontSize.toString().length)
                }
            }

            (activity.findCachedViewById(R.id.printer_settings_qr_code_size) as MaterialEditText).run {
                // QR code size, number of copies and the font sizes above all follow the same
                // compare-then-write step, each written as its decimal string.
                if (text.toString() != p1.qrCodeSize.toString()) {
                    setText(p1.qrCodeSize.toString())
                    if (isFocused) setSelection(p1.qrCodeSize.toString().length)
                }
            }

            (activity.findCachedViewById(R.id.printer_settings_number_of_copies) as MaterialEditText).run {
                if (text.toString() != p1.numberOfCopies.toString()) {
                    setText(p1.numberOfCopies.toString())
                    if (isFocused) setSelection(p1.numberOfCopies.toString().length)
                }
            }

            // A null ipAddress leaves the field's existing text in place rather than clearing it;
            // a non-null address is written only when it differs from the shown text.
            p1.ipAddress?.let {
                (activity.findCachedViewById(R.id.printer_settings_ip_address) as MaterialEditText).run {
                    if (text.toString() != it) {
                        setText(it)
                        if (isFocused) setSelection(it.length)
                    }
                }
            }

            // The Bluetooth channel follows the same rule: null keeps the shown text, and the
            // cursor is moved to the end only when the field has focus.
            p1.bluetoothChannel?.let {
                (activity.findCachedViewById(R.id.printer_settings_bluetooth_channel) as MaterialEditText).run {
                    if (text.toString() != it) {
                        setText(it)
                        if (isFocused) setSelection(it.length)
                    }
                }
            }

            // printEnabled sets the printer settings button's visibility on every non-null config,
            // so a later false hides a button an earlier config showed.
            if (p1.printEnabled) {
                (activity.findCachedViewById(R.id.qr_printer_settings_button) as ImageButton).show()
            } else {
                (activity.findCachedViewById(R.id.qr_printer_settings_button) as ImageButton).hide()
            }
        }
    }
}
