/*
 * Fills one booking row of a RecyclerView from a reservation item. It shows the time range,
 * formatted for the event's time zone and the device's 12/24-hour setting, then the room and
 * building, the discipline, an icon tinted with the event colors, and a status label. The cancel
 * button gets a click listener on every bind and is shown or hidden by the reservation status, so
 * the same holder can be rebound to a different item.
 */
package app.booking;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.instytutwolnosci.R;

import extensions.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.ViewClickListener;

import booking.BookingPlace;
import reservation.BookingReservationItem;

import app.time.AgendaDateFormatter;

public final class BookingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Row type code for this holder, set to 0 in the static initializer.
     */
    public static final int VIEW_TYPE;

    /**
     * Rewrites every field of the row, so it can be called again when the holder is reused. item,
     * eventsColors and eventZoneId must be non-null or the checks below throw, while listener is
     * not checked.
     */
    public final void bind(BookingReservationItem item, Function1 listener, EventColorsDomainModel eventsColors, String eventZoneId) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(eventsColors, "eventColors");
        Intrinsics.checkNotNullParameter(eventZoneId, "eventTimezone");

        final View itemView = this.itemView;
        TextView tw = itemView.findViewById(R.id.item_booking_time_text_view);
        // Reads the device's 24-hour clock setting so the range matches the user's clock format.
        boolean bl = DateFormat.is24HourFormat(itemView.getContext());
        String z = eventZoneId;
        tw.setText(AgendaDateFormatter.formatRange(item.startDate, item.endDate, bl, z));
        TextView tw2 = itemView.findViewById(R.id.item_booking_place_text);
        BookingPlace p = item.place;
        // Joins room then building with a comma, e.g. roomName "A12" and buildingName "North" give
        // "A12, North".
        tw2.setText(p.roomName + ", " + p.buildingName);
        TextView tw3 = itemView.findViewById(R.id.item_booking_discipline_text);
        tw3.setText(item.discipline.name);
        ImageView iv = itemView.findViewById(R.id.item_booking_icon);
        // Color.parseColor throws IllegalArgumentException when mainColor or mainTextColor is not
        // a parsable color string such as "#1E88E5". The first color tints the icon background and
        // the second tints the icon itself.
        iv.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(eventsColors.mainColor)));
        iv.setImageTintList(ColorStateList.valueOf(Color.parseColor(eventsColors.mainTextColor)));
        MaterialButton mb = itemView.findViewById(R.id.item_booking_cancel_button);
        // The click listener is set whatever the status is; for Canceled and Declined the button
        // is hidden below, so it cannot be tapped.
        mb.setOnClickListener(new ViewClickListener(6, listener, item));
        BookingReservationStatusDomainModel status = item.status;
        // Accepted and Pending keep the cancel button visible, while Canceled and Declined hide
        // it. Any other status leaves the button and status text as they were.
        if (status instanceof BookingReservationStatusDomainModel.Accepted) {
            MaterialButton b = itemView.findViewById(R.id.item_booking_cancel_button);
            Intrinsics.checkNotNullExpressionValue(b, "item_booking_cancel_button");
            ViewExtensionsKt.show(b);
            TextView s = itemView.findViewById(R.id.item_booking_status_text_view);
            s.setText(s.getContext().getString(R.string.booking_status_accepted));
            s.setTextColor(ContextCompat.getColor(s.getContext(), R.color.booking_status_accepted_color));
        } else if (status instanceof BookingReservationStatusDomainModel.Pending) {
            MaterialButton mb2 = itemView.findViewById(R.id.item_booking_cancel_button);
            Intrinsics.checkNotNullExpressionValue(mb2, "item_booking_cancel_button");
            ViewExtensionsKt.show(mb2);
            TextView s2 = itemView.findViewById(R.id.item_booking_status_text_view);
            s2.setText(s2.getContext().getString(R.string.booking_status_pending));
            s2.setTextColor(ContextCompat.getColor(s2.getContext(), R.color.booking_status_pending_color));
        } else if (status instanceof BookingReservationStatusDomainModel.Canceled) {
            MaterialButton mb3 = itemView.findViewById(R.id.item_booking_cancel_button);
            Intrinsics.checkNotNullExpressionValue(mb3, "item_booking_cancel_button");
            ViewExtensionsKt.hide(mb3);
            TextView s3 = itemView.findViewById(R.id.item_booking_status_text_view);
            s3.setText(s3.getContext().getString(R.string.booking_status_canceled));
            s3.setTextColor(ContextCompat.getColor(s3.getContext(), R.color.booking_status_canceled_color));
        } else if (status instanceof BookingReservationStatusDomainModel.Declined) {
            MaterialButton mb4 = itemView.findViewById(R.id.item_booking_cancel_button);
            Intrinsics.checkNotNullExpressionValue(mb4, "item_booking_cancel_button");
            ViewExtensionsKt.hide(mb4);
            TextView s4 = itemView.findViewById(R.id.item_booking_status_text_view);
            s4.setText(s4.getContext().getString(R.string.booking_status_declined));
            s4.setTextColor(ContextCompat.getColor(s4.getContext(), R.color.booking_status_declined_color));
        }
    }

    public BookingViewHolder(View itemView) {
        super(itemView);
    }

    static {
        VIEW_TYPE = 0;
    }
}
