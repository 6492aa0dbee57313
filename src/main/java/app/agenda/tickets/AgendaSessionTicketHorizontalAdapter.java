/*
 * Binds a list of agenda-session ticket reservations into horizontal RecyclerView rows. Each row
 * shows the event logo and name, a title built from the ticket and session names, an optional
 * start time, place and badge line, and QR and row click targets. ListAdapter owns the list and
 * diffs each submitted list with the shared DIFF_CALLBACK. onCreateViewHolder inflates a row, and
 * both onBindViewHolder overloads funnel into bind, which rewrites every child view on each call.
 * Because rows are recycled, each optional view is explicitly shown or hidden and the row alpha is
 * always reset, so nothing from a previous item survives.
 */
package app.agenda.tickets;

import org.joda.time.format.DateTimeFormatter;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import android.support.v4.media.SharedHelpers;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.agenda.listeners.AgendaSessionTicketClickListener;
import app.time.AgendaDateFormatter;
import app.ui.tickets.TicketDiffCallback;
import extensions.ViewExtensionsKt;

import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.domain.agenda.AgendaSessionDisplayDataDomainModel;
import com.quaderel.domain.agenda.AgendaTagDomainModel;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;
import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel;
import com.quaderel.instytutwolnosci.R;
import com.squareup.picasso.Picasso;


import java.util.List;

import org.joda.time.DateTime;


import kotlin.jvm.internal.Intrinsics;

public final class AgendaSessionTicketHorizontalAdapter extends ListAdapter {

    /**
     * Callback handed to both click listeners of every bound row, together with that row's
     * reservation.
     */
    public final Function1 clickListener;

    public AgendaSessionTicketHorizontalAdapter(Function1 clickListener) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
    }

    /**
     * Static, so it is initialised when the class loads and is already set when the constructor
     * passes it to ListAdapter; every adapter instance shares this one object.
     */
    public static final TicketDiffCallback DIFF_CALLBACK = new TicketDiffCallback(2);

    /**
     * Fills one recycled row from the reservation at position; it relies on onCreateViewHolder
     * having produced the holder, so that itemView contains every id looked up below.
     */
    public final void bind(AgendaSessionTicketHorizontalViewHolder agendaSessionTicketHorizontalViewHolder, int position) {
        CharSequence charSequence;
        String sessionName;
        String title;
        String dateText;
        String string;
        String value;
        String placeText;
        Intrinsics.checkNotNullParameter(agendaSessionTicketHorizontalViewHolder, "holder");
        Object item = getItem(position);
        // Fails fast with a NullPointerException if the submitted list holds a null at this
        // position.
        Intrinsics.checkNotNull(item);
        AgendaSessionTicketReservationDomainModel agendaSessionTicketReservationDomainModel = (AgendaSessionTicketReservationDomainModel) item;
        Function1 listener = this.clickListener;
        Intrinsics.checkNotNullParameter(listener, "onSessionTicketClickListener");
        View view = agendaSessionTicketHorizontalViewHolder.itemView;
        Picasso picasso = Picasso.get();
        Intrinsics.checkNotNullExpressionValue(picasso, "get()");
        AttachmentDomainModel attachmentDomainModel = agendaSessionTicketReservationDomainModel.getEventDisplayData().logo;
        // Null when the event has no logo attachment; the helper is still called, so a recycled
        // row's previous logo is replaced.
        String logoUrl = attachmentDomainModel != null ? attachmentDomainModel.fileUrl : null;
        ImageView imageView = (ImageView) view.findViewById(R.id.item_astr_horizontal_logo_image_view);
        Intrinsics.checkNotNullExpressionValue(imageView, "item_astr_horizontal_logo_image_view");
        AppExtensionsKt.loadImageWithCacheOrPlaceholder(picasso, logoUrl, imageView, 2131165377);
        TextView textView = (TextView) view.findViewById(R.id.item_astr_horizontal_event_name_text_view);
        String eventName = agendaSessionTicketReservationDomainModel.getEventDisplayData().title;
        // A null event title becomes an empty string, so the previous item's name is cleared
        // rather than left behind.
        if (eventName == null) {
            charSequence = "";
        } else {
            charSequence = eventName;
        }
        textView.setText(charSequence);
        String ticketName = agendaSessionTicketReservationDomainModel.getTicketName();
        AgendaSessionDisplayDataDomainModel agendaSessionDisplayDataDomainModel = agendaSessionTicketReservationDomainModel.getAgendaSessionDisplayData();
        if (agendaSessionDisplayDataDomainModel != null) {
            sessionName = agendaSessionDisplayDataDomainModel.getName();
            if (sessionName == null) {
                sessionName = "";
            }
        } else {
            sessionName = "";
        }
        // Joins both names when both are non-empty, e.g. ticket "VIP" and session "Keynote" give
        // "VIP - Keynote". Otherwise whichever name is non-empty is used, and two empty names
        // yield an empty title.
        if ((ticketName.length() > 0) && (sessionName.length() > 0)) {
            StringBuilder builder = new StringBuilder();
            builder.append(ticketName);
            builder.append(" - ");
            builder.append(sessionName);
            title = builder.toString();
        } else {
            if (ticketName.length() == 0) {
                title = sessionName;
            } else {
                title = ticketName;
            }
        }
        ((TextView) view.findViewById(R.id.item_astr_horizontal_title_text_view)).setText(title);
        // The start time is formatted with the device's 12/24-hour setting and the event's
        // timezone; with no session data there is no date and the view is hidden.
        if (agendaSessionDisplayDataDomainModel != null) {
            long timeStart = agendaSessionDisplayDataDomainModel.getStartTimestamp();
            DateTimeFormatter fmt = AgendaDateFormatter.dateFormatter;
            dateText = "📅 " + AgendaDateFormatter.formatTime(timeStart, DateFormat.is24HourFormat(view.getContext()), agendaSessionTicketReservationDomainModel.getEventDisplayData().timezone);
        } else {
            dateText = null;
        }
        // Both branches must run on every bind, because a recycled row may have had this view
        // hidden or filled by another item.
        if (dateText != null) {
            TextView dateTextView = (TextView) view.findViewById(R.id.item_astr_horizontal_date_text_view);
            ((TextView) SharedHelpers.showAndFindView(dateTextView, "item_astr_horizontal_date_text_view", dateTextView, view, R.id.item_astr_horizontal_date_text_view)).setText(dateText);
        } else {
            TextView dateTextView = (TextView) view.findViewById(R.id.item_astr_horizontal_date_text_view);
            Intrinsics.checkNotNullExpressionValue(dateTextView, "item_astr_horizontal_date_text_view");
            ViewExtensionsKt.hide(dateTextView);
        }
        // A place line needs session data, a place tag and a non-blank value; e.g. "Hall A" gives
        // "📍 Hall A", while "   " hides the view.
        if (agendaSessionDisplayDataDomainModel != null) {
            AgendaTagDomainModel agendaTagDomainModel = agendaSessionDisplayDataDomainModel.getPlaceTag();
            if (agendaTagDomainModel != null) {
                String placeName = agendaTagDomainModel.getValue();
                if (placeName != null) {
                    // A blank place name counts as absent, like a missing place
                    // or session.
                    value = StringsKt.isBlank(placeName) ? null : placeName;
                } else {
                    value = null;
                }
                if (value != null) {
                    placeText = "📍 " + value;
                } else {
                    placeText = null;
                }
            } else {
                placeText = null;
            }
        } else {
            placeText = null;
        }
        if (placeText != null) {
            TextView placeTextView = (TextView) view.findViewById(R.id.item_astr_horizontal_place_text_view);
            ((TextView) SharedHelpers.showAndFindView(placeTextView, "item_astr_horizontal_place_text_view", placeTextView, view, R.id.item_astr_horizontal_place_text_view)).setText(placeText);
        } else {
            TextView placeTextView = (TextView) view.findViewById(R.id.item_astr_horizontal_place_text_view);
            Intrinsics.checkNotNullExpressionValue(placeTextView, "item_astr_horizontal_place_text_view");
            ViewExtensionsKt.hide(placeTextView);
        }
        // The badge line is the badge model's toString text, shown in the subname view and hidden
        // when the reservation has no badge data.
        TicketBadgeDataDomainModel ticketBadgeDataDomainModel = agendaSessionTicketReservationDomainModel.getBadgeData();
        if (ticketBadgeDataDomainModel != null) {
            string = ticketBadgeDataDomainModel.toString();
        } else {
            string = null;
        }
        if (string != null) {
            TextView subnameTextView = (TextView) view.findViewById(R.id.item_astr_horizontal_subname_text_view);
            ((TextView) SharedHelpers.showAndFindView(subnameTextView, "item_astr_horizontal_subname_text_view", subnameTextView, view, R.id.item_astr_horizontal_subname_text_view)).setText(string);
        } else {
            TextView subnameTextView = (TextView) view.findViewById(R.id.item_astr_horizontal_subname_text_view);
            Intrinsics.checkNotNullExpressionValue(subnameTextView, "item_astr_horizontal_subname_text_view");
            ViewExtensionsKt.hide(subnameTextView);
        }
        // The session end is compared against the current epoch milliseconds, so getEndTimestamp
        // must use the same unit. Rows whose session has ended drop to half opacity, and rows
        // without session data never dim. Alpha is set back to 1 in the other case, so a recycled
        // dimmed row does not stay faded.
        long now = new DateTime().getMillis();
        if (agendaSessionDisplayDataDomainModel != null && agendaSessionDisplayDataDomainModel.getEndTimestamp() < now) {
            ((ConstraintLayout) view.findViewById(R.id.item_astr_horizontal_root_constraint_layout)).setAlpha(0.5f);
        } else {
            ((ConstraintLayout) view.findViewById(R.id.item_astr_horizontal_root_constraint_layout)).setAlpha(1.0f);
        }
        ((ImageView) view.findViewById(R.id.item_astr_horizontal_qr_button)).setOnClickListener(new AgendaSessionTicketClickListener(listener, agendaSessionTicketReservationDomainModel, 1));
        // The row gets its own listener with the same callback and reservation as the QR button
        // above, but a different integer. Both listeners are rebuilt on each bind, so they never
        // point at a recycled row's old reservation.
        view.setOnClickListener(new AgendaSessionTicketClickListener(listener, agendaSessionTicketReservationDomainModel, 2));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        // Casts to the concrete holder; a holder not created by this adapter's onCreateViewHolder
        // would throw ClassCastException.
        bind((AgendaSessionTicketHorizontalViewHolder) recyclerViewHolder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates the horizontal row layout against the parent with attachment turned off,
        // leaving RecyclerView to add the row itself.
        return new AgendaSessionTicketHorizontalViewHolder(SharedHelpers.inflateChecked(viewGroup, R.layout.item_agenda_session_ticket_reservation_horizontal, viewGroup, false, "from(parent.context)\n   …orizontal, parent, false)"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position, List list) {
        AgendaSessionTicketHorizontalViewHolder agendaSessionTicketHorizontalViewHolder = (AgendaSessionTicketHorizontalViewHolder) recyclerViewHolder;
        Intrinsics.checkNotNullParameter(agendaSessionTicketHorizontalViewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Payload-carrying updates get the same full rebind as the two-argument overload, so every
        // view is redrawn whatever the payload list holds.
        bind(agendaSessionTicketHorizontalViewHolder, position);
    }
}
