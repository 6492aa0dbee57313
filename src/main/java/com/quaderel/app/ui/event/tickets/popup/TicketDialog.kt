/*
 * Shows a single ticket passed through navigation arguments, either an event ticket or an agenda
 * session ticket, inside a dialog tinted with the event's colours or the app defaults. setupViews
 * fills the text views for whichever ticket is present and builds an https URL from the client,
 * event and reservation ids plus the reservation token. It then encodes that URL as a 700×700 QR
 * PNG in a temp file and passes it to loadQrImage. loadQrImage shows the image with Picasso once
 * the scroll view has a width, and otherwise defers to a layout listener. The temp file is kept in
 * qrFile, which onDestroyView deletes and clears.
 */
package com.quaderel.app.ui.event.tickets.popup

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat
import app.time.AgendaDateFormatter
import globallayout.ScrollViewLayoutListener
import java.io.File
import layoutlisteners.QrLayoutListener
import net.glxn.qrgen.core.exception.QRGenerationException
import net.glxn.qrgen.core.image.ImageType
import okhttp3.HttpUrl
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import net.glxn.qrgen.android.MatrixToImageConfig
import net.glxn.qrgen.android.MatrixToImageWriter
import com.google.zxing.qrcode.QRCodeWriter
import ticketdialog.TicketDialogArgs
import extensions.hide
import extensions.show

class TicketDialog : BaseDialogFragment() {

    /**
     * Resolved lazily from the fragment arguments on first access; setupViews requires that
     * exactly one of its two ticket fields is non-null.
     */
    private val navArgs: TicketDialogArgs by navArgs()

    /**
     * Holds the last QR PNG written by setupViews so onDestroyView can remove it; deleteOnExit
     * alone would only remove it when the process's VM shuts down.
     */
    private var qrFile: File? = null

    override fun getViewTag(): ViewTag = ViewTag.TicketPopupViewTag

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.popup_ticket, container, false)

    /**
     * Returns true when the touch falls outside the scroll view, and dismisses in that case. For
     * example, if the visible rect is (100,200)-(980,1600), a touch at raw (50,900) counts as
     * outside, so the dialog is dismissed and true is returned.
     */
    override fun isTouchInside(event: MotionEvent): Boolean {
        val outRect = Rect()
        requireView().findViewById<NestedScrollView>(R.id.dialog_ticket_nested_scroll_view)
            .getGlobalVisibleRect(outRect)
        val isOutside = !outRect.contains(event.rawX.toInt(), event.rawY.toInt())

        if (isOutside) {
            dismissDialog()
        }

        return isOutside
    }

    override fun setupViews() {
        // Sets the window brightness to 1f, the top of its 0..1 range, so the screen shows the
        // ticket at full brightness while this dialog's window is up.
        dialog?.also {
            val params = it.window?.attributes
            params?.screenBrightness = 1f
        }

        // keepScreenOn stops the display from sleeping while this view is attached, so the ticket
        // stays visible without touching the screen.
        requireView().findViewById<ConstraintLayout>(R.id.dialog_ticket_root_constraint_layout)
            .keepScreenOn = true

        // Color.parseColor accepts #RRGGBB or #AARRGGBB strings and throws
        // IllegalArgumentException on anything else, so malformed event colours fail setupViews.
        val colors = navArgs.eventColors
        val mainColor = if (colors != null) {
            Color.parseColor(colors.mainColor)
        } else {
            ContextCompat.getColor(requireContext(), R.color.APP_MAIN_COLOR)
        }

        val mainTextColor = if (colors != null) {
            Color.parseColor(colors.mainTextColor)
        } else {
            ContextCompat.getColor(requireContext(), R.color.APP_MAIN_TEXT_COLOR)
        }

        requireView().findViewById<View>(R.id.dialog_ticket_header_background_view)
            .backgroundTintList = ColorStateList.valueOf(mainColor)
        requireView().findViewById<TextView>(R.id.dialog_ticket_header_text_view)
            .setTextColor(mainTextColor)

        requireView().findViewById<MaterialButton>(R.id.dialog_ticket_ok_button).apply {
            backgroundTintList = ColorStateList.valueOf(mainColor)
            setTextColor(mainTextColor)
            setOnClickListener {
                dismissDialog()
            }
        }

        val eventTicket = navArgs.eventTicket
        val agendaSessionTicket = navArgs.agendaSessionTicket

        // Two tickets are rejected here; no ticket at all falls through both branches to the throw
        // at the end of the method.
        if (eventTicket != null && agendaSessionTicket != null) {
            throw IllegalStateException("Too much tickets was passed to ${TicketDialog::class.java.simpleName}. It can handle only single one.")
        }

        if (eventTicket != null) {
            val displayData = eventTicket.eventDisplayData
            requireView().findViewById<TextView>(R.id.dialog_ticket_title_text_view).text =
                displayData.title
            requireView().findViewById<TextView>(R.id.dialog_ticket_subtitle_text_view).text =
                eventTicket.ticketName
            val token = eventTicket.reservationToken
            requireView().findViewById<TextView>(R.id.dialog_ticket_ticket_token_text_view).text =
                token

            val start = displayData.formattedStartDate
            val end = displayData.formattedEndDate
            val timezone = displayData.timezone

            // DateTimeZone.forID throws for an unknown zone id, and with a null id Joda falls back
            // to the default zone.
            val startDateTime = DateTime(AgendaDateFormatter.parse(start), DateTimeZone.forID(timezone))
            val endDateTime = DateTime(AgendaDateFormatter.parse(end), DateTimeZone.forID(timezone))
            // Only the calendar day in the event's zone is compared. For example, a start at 09:00
            // and an end at 17:00 on the same day go to the first branch, which passes start as
            // both ends of the range, while an end on the next day passes the real end.
            if (startDateTime.year == endDateTime.year
                && startDateTime.monthOfYear == endDateTime.monthOfYear
                && startDateTime.dayOfMonth == endDateTime.dayOfMonth
            ) {
                requireView().findViewById<TextView>(R.id.dialog_ticket_date_text_view).text =
                    AgendaDateFormatter.formatDateRange(start, start, timezone)
            } else {
                requireView().findViewById<TextView>(R.id.dialog_ticket_date_text_view).text =
                    AgendaDateFormatter.formatDateRange(start, end, timezone)
            }

            // also returns its non-null receiver, so each elvis run block executes only when the
            // value on its left is null, never after the also block.
            eventTicket.badgeData?.also { badgeData ->
                requireView().findViewById<TextView>(R.id.dialog_ticket_badge_data_full_name_text_view)
                    .apply {
                        show()
                        text = badgeData.getFullName()
                    }

                // The second badge line is shown only when getOrganizationAndRole returns
                // something; otherwise it is hidden while the full name stays visible.
                badgeData.getOrganizationAndRole()?.also {
                    requireView().findViewById<TextView>(R.id.dialog_ticket_badge_data_position_and_company_text_view)
                        .apply {
                            show()
                            text = it
                        }
                } ?: kotlin.run {
                    requireView().findViewById<TextView>(R.id.dialog_ticket_badge_data_position_and_company_text_view)
                        .hide()
                }
            } ?: kotlin.run {
                requireView().findViewById<TextView>(R.id.dialog_ticket_badge_data_full_name_text_view)
                    .hide()
            }

            // takeIf turns an empty addon list into null, which hides both addon views. For
            // example, addons named A and B are rendered as two bullet lines, "• A" and "• B",
            // joined by a newline.
            eventTicket.addons.takeIf { it.isNotEmpty() }?.also { addonsList ->
                val titleTextView =
                    requireView().findViewById<TextView>(R.id.dialog_ticket_addons_title_text_view)
                val itemsTextView =
                    requireView().findViewById<TextView>(R.id.dialog_ticket_addons_text_view)

                titleTextView.show()
                itemsTextView.show()

                itemsTextView.text = addonsList.joinToString(separator = "\n") { addon ->
                    "\u2022 ${addon.name}"
                }
            } ?: kotlin.run {
                requireView().findViewById<TextView>(R.id.dialog_ticket_addons_title_text_view)
                    .hide()
                requireView().findViewById<TextView>(R.id.dialog_ticket_addons_text_view).hide()
            }

            requireView().findViewById<TextView>(R.id.dialog_ticket_place_text_view).text =
                displayData.placeAddress

            val url = HttpUrl.Builder()
                .scheme("https")
                .host("tickets.example")
                .addEncodedPathSegment("app")
                .addEncodedPathSegment(displayData.clientId.toString())
                .addEncodedPathSegment("event")
                .addEncodedPathSegment(displayData.id.toString())
                .addEncodedPathSegment("reservations")
                .addEncodedPathSegment(eventTicket.id.toString())
                .addEncodedPathSegment(token)
                .build()
                .toString()
            // An empty hint map leaves every QR option (error correction, margin, charset) at
            // QRCodeWriter's defaults.
            val hintMap = HashMap<EncodeHintType, Any?>()
            val imageType = ImageType.PNG
            val imageOutputStream = MatrixToImageConfig()
            val ticketDialogWriter = QRCodeWriter()

            // Any failure creating, encoding or writing the file is rethrown as
            // QRGenerationException, so setupViews does not return normally without a QR image.
            val file = try {
                val f = File.createTempFile(
                    "QRCode",
                    ".${imageType.toString().lowercase()}"
                )
                f.deleteOnExit()
                // qrFile is assigned before encoding, so onDestroyView also removes a file whose
                // write failed part-way.
                qrFile = f
                // The QR code is always rendered at 700×700 pixels; loadQrImage only ever scales
                // it down to the image view's width.
                val bitMatrix =
                    ticketDialogWriter.encode(url, BarcodeFormat.QR_CODE, 700, 700, hintMap)

                MatrixToImageWriter.writeToFile(bitMatrix, imageType.toString(), f, imageOutputStream)
                f
            } catch (e: Exception) {
                throw QRGenerationException(e.message, e)
            }
            loadQrImage(file)

            // Returning here keeps the event branch from reaching the final throw.
            return
        } else if (agendaSessionTicket != null) {
            // The logo URL may be null; the same transparent icon serves as placeholder and error
            // image, so a missing or failing logo leaves that icon in place.
            requireView().findViewById<ImageView>(R.id.dialog_ticket_event_image_view).apply {
                show()
                Picasso.get()
                    .load(agendaSessionTicket.eventDisplayData.logo?.fileUrl)
                    .placeholder(R.drawable.ic_icon_transparent)
                    .error(R.drawable.ic_icon_transparent)
                    .into(this, null)
            }

            // In this branch the header shows the event title instead of the layout's own header
            // text.
            requireView().findViewById<TextView>(R.id.dialog_ticket_header_text_view).text =
                agendaSessionTicket.eventDisplayData.title

            // The group toggles every view tied to the session's display data together: it is
            // shown when session data exists and hidden when it is null.
            agendaSessionTicket.agendaSessionDisplayData?.also { displayData ->
                requireView().findViewById<Group>(R.id.dialog_ticket_display_data_group)
                    .apply {
                        show()
                    }

                requireView().findViewById<TextView>(R.id.dialog_ticket_title_text_view).text =
                    displayData.name

                requireView().findViewById<TextView>(R.id.dialog_ticket_place_text_view).text =
                    displayData.placeTag?.value

                // The pattern follows the device's 24-hour setting, and the time is converted to
                // the event's zone. For example, a session starting at 14:05 there prints the
                // date, a line break and then "14:05", or "02:05 PM" in 12-hour mode.
                requireView().findViewById<TextView>(R.id.dialog_ticket_date_text_view).text =
                    DateFormat.is24HourFormat(context).let { is24Hour ->
                        val pattern = if (is24Hour) {
                            "dd.MM.yyyy\nHH:mm"
                        } else {
                            "dd.MM.yyyy\nhh:mm a"
                        }
                        DateTimeFormat.forPattern(pattern).print(
                            DateTime(displayData.startTimestamp)
                                .withZone(DateTimeZone.forID(agendaSessionTicket.eventDisplayData.timezone))
                        )
                    }
            } ?: run {
                requireView().findViewById<Group>(R.id.dialog_ticket_display_data_group)
                    .apply {
                        hide()
                    }
            }

            agendaSessionTicket.badgeData?.also { badgeData ->
                requireView().findViewById<TextView>(R.id.dialog_ticket_badge_data_full_name_text_view)
                    .apply {
                        show()
                        text = badgeData.getFullName()
                    }

                badgeData.getOrganizationAndRole()?.also {
                    requireView().findViewById<TextView>(R.id.dialog_ticket_badge_data_position_and_company_text_view)
                        .apply {
                            show()
                            text = it
                        }
                } ?: kotlin.run {
                    requireView().findViewById<TextView>(R.id.dialog_ticket_badge_data_position_and_company_text_view)
                        .hide()
                }
            } ?: kotlin.run {
                requireView().findViewById<TextView>(R.id.dialog_ticket_badge_data_full_name_text_view)
                    .hide()
            }

            requireView().findViewById<TextView>(R.id.dialog_ticket_subtitle_text_view).text =
                agendaSessionTicket.ticketName
            requireView().findViewById<TextView>(R.id.dialog_ticket_ticket_token_text_view).text =
                agendaSessionTicket.reservationToken

            // Same scheme as the event URL, but the reservation segment is
            // agenda_session_reservations, so the two ticket kinds produce distinct paths for the
            // same ids.
            val url = HttpUrl.Builder()
                .scheme("https")
                .host("tickets.example")
                .addEncodedPathSegment("app")
                .addEncodedPathSegment(agendaSessionTicket.eventDisplayData.clientId.toString())
                .addEncodedPathSegment("event")
                .addEncodedPathSegment(agendaSessionTicket.eventDisplayData.id.toString())
                .addEncodedPathSegment("agenda_session_reservations")
                .addEncodedPathSegment(agendaSessionTicket.id.toString())
                .addEncodedPathSegment(agendaSessionTicket.reservationToken)
                .build()
                .toString()
            // The QR generation here mirrors the event branch: same size, format, temp-file
            // handling and error wrapping.
            val hintMap = HashMap<com.google.zxing.EncodeHintType, Any?>()
            val imageType = ImageType.PNG
            val imageOutputStream = MatrixToImageConfig()
            val ticketDialogWriter = QRCodeWriter()

            val file = try {
                val f = File.createTempFile(
                    "QRCode",
                    ".${imageType.toString().lowercase()}"
                )
                f.deleteOnExit()
                qrFile = f
                val bitMatrix =
                    ticketDialogWriter.encode(url, BarcodeFormat.QR_CODE, 700, 700, hintMap)

                MatrixToImageWriter.writeToFile(bitMatrix, imageType.toString(), f, imageOutputStream)
                f
            } catch (e: Exception) {
                throw QRGenerationException(e.message, e)
            }
            loadQrImage(file)

            // Returning here skips the final throw, which is reached only when both tickets are
            // null.
            return
        }

        throw IllegalStateException("Ticket data is null")
    }

    // Waits for the scroll view's next layout pass once the QR code has been loaded.
    private fun listenForScrollViewLayout() {
        val scrollView =
            requireView().findViewById<NestedScrollView>(R.id.dialog_ticket_nested_scroll_view)
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(
            ScrollViewLayoutListener(scrollView, 8, this)
        )
    }

    /**
     * Needs a laid-out scroll view, because the resize target is read from the image view's width.
     * resize with onlyScaleDown and centerInside keeps the 700 px square intact or shrinks it. For
     * example, a 500 px wide view gets 500×500, while a 900 px wide view keeps 700×700.
     */
    fun loadQrImage(file: File) {
        if (requireView().findViewById<NestedScrollView>(R.id.dialog_ticket_nested_scroll_view).width > 0) {
            Picasso.get().load(file)
                .resize(
                    requireView().findViewById<ImageView>(R.id.dialog_ticket_qr_image_view).width,
                    requireView().findViewById<ImageView>(R.id.dialog_ticket_qr_image_view).width
                )
                .onlyScaleDown()
                .centerInside()
                .into(
                    requireView().findViewById<ImageView>(R.id.dialog_ticket_qr_image_view),
                    object : Callback {
                        // The scroll-view layout listener is registered only after the bitmap is
                        // actually in the image view.
                        override fun onSuccess() {
                            listenForScrollViewLayout()
                        }

                        // Load errors are ignored here, so no scroll listener is registered and
                        // the image view keeps its previous content.
                        override fun onError(e: Exception?) {}
                    }
                )
        } else {
            // The scroll view has not been measured yet, so retry after layout.
            val scrollView =
                requireView().findViewById<NestedScrollView>(R.id.dialog_ticket_nested_scroll_view)
            // Hands the file, the scroll view, this dialog and the value 11 to QrLayoutListener,
            // which is registered on the scroll view's global layout events.
            scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                QrLayoutListener(
                    scrollView,
                    file,
                    this,
                    11
                )
            )
        }
    }

    override fun onDestroyView() {
        // The file is deleted before super.onDestroyView, and clearing the field means a later
        // destroy does not try to delete the same file again.
        qrFile?.delete()
        qrFile = null
        super.onDestroyView()
    }
}
