/*
 * Shows taxi orders as rows in a RecyclerView ListAdapter, which diffs each submitted list with a
 * shared callback. Every bind, with or without payloads, goes through bind. bind tints the icon
 * from the event colors, fills in the destination and start point, and sets a status line and a
 * booked-at time. The status and the cancel button depend on the order's cancelled flag and on the
 * seconds since booking, compared with the two thresholds given to the constructor. Tapping the
 * cancel button passes the order to the host callbacks.
 */
package taxi;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.instytutwolnosci.R;

import app.list.diff.ItemDiffCallback;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.ViewClickListener;

import com.quaderel.domain.taxi.model.TaxiOrderDomainModel;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Seconds;

import extensions.ViewExtensionsKt;

public final class TaxiOrderAdapter extends ListAdapter {
    /**
     * One diff callback instance is shared by every adapter of this type; ListAdapter uses it to
     * work out the changes between submitted lists.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(28);
    public final TaxiCallbacks callbacks;
    /**
     * Seconds after booking during which an order that is not cancelled still offers the cancel
     * button.
     */
    public final int cancelThresholdSeconds;
    /**
     * Seconds after booking beyond which the status reads as completed.
     */
    public final int completedThresholdSeconds;
    public final EventColorsDomainModel eventColors;

    /**
     * The callbacks must be non-null. eventColors is stored unchecked here but checked on every
     * bind, so a null value fails there instead.
     */
    public TaxiOrderAdapter(TaxiCallbacks _hostCallbacks, EventColorsDomainModel eventColorsDomainModel, int cancelThresholdSeconds, int completedThresholdSeconds) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(_hostCallbacks, "_hostCallbacks");
        this.callbacks = _hostCallbacks;
        this.eventColors = eventColorsDomainModel;
        this.cancelThresholdSeconds = cancelThresholdSeconds;
        this.completedThresholdSeconds = completedThresholdSeconds;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bind((EmptyTaxiOrderViewHolder) viewHolder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so that the row's layout params apply.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_taxi_order, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context)\n   \u2026axi_order, parent, false)");
        return new EmptyTaxiOrderViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        EmptyTaxiOrderViewHolder holder = (EmptyTaxiOrderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        bind(holder, position);
    }

    public final void bind(EmptyTaxiOrderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TaxiOrderDomainModel item = (TaxiOrderDomainModel) getItem(position);
        // A null item returns at once and leaves the recycled row showing its earlier content.
        if (item != null) {
            TaxiCallbacks ticketsHost = this.callbacks;
            int cancelThreshold = this.cancelThresholdSeconds;
            int completedThreshold = this.completedThresholdSeconds;
            EventColorsDomainModel eventColorsDomainModel = this.eventColors;
            Intrinsics.checkNotNullParameter(ticketsHost, "callbacks");
            Intrinsics.checkNotNullParameter(eventColorsDomainModel, "eventColors");
            // Color.parseColor throws IllegalArgumentException if an event color string is not
            // valid color text, and that fails the bind.
            View view = holder.itemView;
            ((ImageView) view.findViewById(R.id.item_taxi_order_taxi_icon)).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(eventColorsDomainModel.mainColor)));
            ((ImageView) view.findViewById(R.id.item_taxi_order_taxi_icon)).setImageTintList(ColorStateList.valueOf(Color.parseColor(eventColorsDomainModel.mainTextColor)));
            TextView textView = (TextView) view.findViewById(R.id.item_taxi_order_title);
            String string = view.getContext().getString(R.string.taxi_order_destination);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.taxi_order_destination)");
            String format = String.format(string, Arrays.copyOf(new Object[]{item.destination.getName()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
            TextView textView2 = (TextView) view.findViewById(R.id.item_taxi_order_subtitle);
            String string2 = view.getContext().getString(R.string.taxi_order_start_point);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.taxi_order_start_point)");
            String format2 = String.format(string2, Arrays.copyOf(new Object[]{item.startPoint}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            textView2.setText(format2);
            ((TextView) view.findViewById(R.id.item_taxi_order_status_text_view)).setText(view.getContext().getString(R.string.taxi_comming));
            ((TextView) view.findViewById(R.id.item_taxi_order_status_text_view)).setTextColor(Color.parseColor("#00A0E3"));
            boolean showDate = true;
            // Whole seconds from booking to now. A booking in the future gives a negative count,
            // which is below any positive cancel threshold.
            int elapsedSeconds = Seconds.secondsBetween(new DateTime(item.bookedAt), new DateTime()).getSeconds();
            // Cancellation takes priority over the cancel window, so a cancelled order never gets
            // the button, however recently it was booked.
            if (item.cancelled) {
                ((TextView) view.findViewById(R.id.item_taxi_order_status_text_view)).setText(view.getContext().getString(R.string.taxi_cancelled));
                ((TextView) view.findViewById(R.id.item_taxi_order_status_text_view)).setTextColor(Color.parseColor("#FF3247"));
                MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.item_taxi_order_cancel_button);
                Intrinsics.checkNotNullExpressionValue(materialButton, "item_taxi_order_cancel_button");
                ViewExtensionsKt.hide(materialButton);
            } else if (elapsedSeconds < cancelThreshold) {
                // The listener is set again on every bind, so a recycled row cancels the order it
                // now shows rather than an earlier one.
                MaterialButton materialButton2 = (MaterialButton) view.findViewById(R.id.item_taxi_order_cancel_button);
                Intrinsics.checkNotNullExpressionValue(materialButton2, "item_taxi_order_cancel_button");
                ViewExtensionsKt.show(materialButton2);
                ((MaterialButton) view.findViewById(R.id.item_taxi_order_cancel_button)).setOnClickListener(new ViewClickListener(22, ticketsHost, item));
            } else {
                MaterialButton materialButton3 = (MaterialButton) view.findViewById(R.id.item_taxi_order_cancel_button);
                Intrinsics.checkNotNullExpressionValue(materialButton3, "item_taxi_order_cancel_button");
                ViewExtensionsKt.hide(materialButton3);
            }
            // This check runs after the branch above and apart from it, so any order past the
            // threshold, cancelled or not, shows the completed text; e.g. with 3600, an order
            // booked 3601 seconds ago does.
            if (elapsedSeconds > completedThreshold) {
                MaterialButton materialButton4 = (MaterialButton) view.findViewById(R.id.item_taxi_order_cancel_button);
                TextView statusView = (TextView) com.obvovan.ptouch.sdk.CompatHelpers.findViewByIdChecked(materialButton4, "item_taxi_order_cancel_button",
                        materialButton4, view, R.id.item_taxi_order_status_text_view);
                statusView.setText(statusView.getContext().getString(R.string.taxi_completed));
                statusView.setTextColor(Color.parseColor("#4CAF50"));
            }
            TextView textView3 = (TextView) view.findViewById(R.id.item_taxi_order_time_text_view);
            String string3 = view.getContext().getString(R.string.taxi_booked_at);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.taxi_booked_at)");
            // Converted to the device's default zone so that the time shown is local.
            DateTime orderDate = new DateTime(item.bookedAt).withZone(DateTimeZone.getDefault());
            DateTime dateTime = new DateTime();
            // One day from now, compared with the booking instant: an order booked 2 hours ago
            // keeps showDate true and a pattern with the date, while one booked 30 hours ahead
            // shows the time only.
            DateTime tomorrow = dateTime.plusDays(1);
            DateTime dateTime2 = new DateTime(item.bookedAt);
            // The date is left out only when the order lies at least a day ahead
            if (tomorrow.getMillis() <= dateTime2.getMillis()) {
                showDate = false;
            }
            String bookedTime;
            // The device's 12 or 24 hour setting picks the pattern, HH:mm or hh:mm a, with the
            // date appended when showDate holds.
            if (DateFormat.is24HourFormat(view.getContext())) {
                bookedTime = showDate ? orderDate.toString("HH:mm dd MMM") : orderDate.toString("HH:mm");
            } else {
                bookedTime = showDate ? orderDate.toString("hh:mm a dd MMM") : orderDate.toString("hh:mm a");
            }
            String format7 = String.format(string3, Arrays.copyOf(new Object[]{bookedTime}, 1));
            Intrinsics.checkNotNullExpressionValue(format7, "format(format, *args)");
            textView3.setText(format7);
        }
    }
}
