/*
 * Binds one event-ticket row of a RecyclerView list from an EventTicketUiModel, showing the logo,
 * title, start date, place, addons, reservation details and a QR button. onCreateViewHolder
 * inflates a TicketViewHolder, and both onBindViewHolder overloads pass it to bindItem, which
 * fills the row entirely from the item at that position. ListAdapter compares submitted lists with
 * the shared diffCallback. Clicks go to TicketClickListener objects built around hostCallbacks and
 * the item, so the host fragment handles them rather than the adapter. An event whose end time has
 * passed is drawn at half opacity, and its QR button is hidden.
 */
package com.quaderel.app.ui.event.tickets.event.recycler;

import addons.EventAddonsRecyclerAdapter;

import app.agenda.tickets.AgendaSessionTicketHorizontalAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.ui.widget.UntouchableRecyclerView;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.event.model.EventDisplayDataDomainModel;
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;
import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel;
import com.quaderel.instytutwolnosci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.time.AgendaDateFormatter;

import extensions.ViewExtensionsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

import eventticket.EventTicketUiModel;

import org.joda.time.DateTime;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment;
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;
import com.quaderel.domain.tickets.model.EventAddonDomainModel;
import kotlin.Unit;

import app.ui.tickets.TicketClickListener;
import app.ui.tickets.TicketDiffCallback;
import app.ui.tickets.TicketViewHolder;
import app.ui.tickets.TicketsFragmentListener;

public final class EventTicketAdapter extends ListAdapter {
    /**
     * Kept static so it can be passed to the super constructor before any instance field exists,
     * and one instance serves every adapter of this class.
     */
    public static final TicketDiffCallback diffCallback = new TicketDiffCallback(0);
    /**
     * Receives every click the rows produce, because each bind wraps it in new TicketClickListener
     * objects.
     */
    public final TicketsFragmentListener hostCallbacks;

    /**
     * A null host listener is rejected here, so binding never meets a missing callback.
     */
    public EventTicketAdapter(TicketsFragmentListener _hostCallbacks) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(_hostCallbacks, "_hostCallbacks");
        this.hostCallbacks = _hostCallbacks;
    }

    /**
     * Holders are recycled, so each branch below shows or hides, and sets or clears, every view it
     * touches. Dropping an else branch would let a row keep a previous ticket's place, addons, QR
     * button, click handler or dimmed alpha.
     */
    public final void bindItem(TicketViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TicketsFragmentListener ticketsFragmentListener = this.hostCallbacks;
        // getItem must return a non-null EventTicketUiModel: a null item fails the check, and any
        // other type fails the cast.
        Object item = getItem(position);
        Intrinsics.checkNotNull(item);
        EventTicketUiModel eventTicketUiModel = (EventTicketUiModel) item;
        Intrinsics.checkNotNullParameter(ticketsFragmentListener, "hostCallbacks");
        View view = holder.itemView;
        Picasso picasso = Picasso.get();
        AttachmentDomainModel logo = eventTicketUiModel.eventDisplayData.logo;
        // The logo is optional, so with no attachment the URL passed to Picasso is null and no
        // download happens.
        RequestCreator requestCreator = picasso.load(logo != null ? logo.fileUrl : null);
        // The same drawable is set as both placeholder and error image, so a missing logo and a
        // failed download look the same.
        requestCreator.placeholder(2131165444);
        requestCreator.error(2131165444);
        // Picasso's into() cancels any earlier request bound to this ImageView, so a recycled row
        // does not later receive the previous event's logo. The null argument means no completion
        // callback.
        requestCreator.into((ImageView) view.findViewById(R.id.item_ticket_logo_image_view), null);
        TextView itemTicketTitleTextView = (TextView) view.findViewById(R.id.item_ticket_title_text_view);
        itemTicketTitleTextView.setText(eventTicketUiModel.eventDisplayData.title);
        EventDisplayDataDomainModel eventDisplayDataDomainModel = eventTicketUiModel.eventDisplayData;
        // The start date is formatted with the event's timezone and then prefixed with a calendar
        // symbol.
        String eventDate = AgendaDateFormatter.formatEventDate(eventDisplayDataDomainModel.formattedStartDate, eventDisplayDataDomainModel.timezone);
        TextView itemTicketDateTextView = (TextView) view.findViewById(R.id.item_ticket_date_text_view);
        Intrinsics.checkNotNullExpressionValue(itemTicketDateTextView, "item_ticket_date_text_view");
        itemTicketDateTextView.setText("📅 ".concat(eventDate));
        String place = eventTicketUiModel.eventDisplayData.placeAddress;
        // Whitespace-only addresses count as missing. An address of "  " gives null and hides the
        // row, while "Main Hall" is shown after the pin symbol.
        String placeText = !StringsKt.isBlank(place) ? "📍 ".concat(place) : null;
        if (placeText != null) {
            TextView itemTicketPlaceTextView = (TextView) view.findViewById(R.id.item_ticket_place_text_view);
            Intrinsics.checkNotNullExpressionValue(itemTicketPlaceTextView, "item_ticket_place_text_view");
            itemTicketPlaceTextView.setText(placeText);
            ViewExtensionsKt.show(itemTicketPlaceTextView);
        } else {
            TextView itemTicketPlaceTextView2 = (TextView) view.findViewById(R.id.item_ticket_place_text_view);
            Intrinsics.checkNotNullExpressionValue(itemTicketPlaceTextView2, "item_ticket_place_text_view");
            ViewExtensionsKt.hide(itemTicketPlaceTextView2);
        }
        // A fresh addons adapter is created on every bind and stored on the holder, replacing the
        // one from the previous bind, and is then attached to the nested list.
        holder.eventAddonsRecyclerAdapter = new EventAddonsRecyclerAdapter();
        UntouchableRecyclerView untouchableRecyclerView = (UntouchableRecyclerView) view.findViewById(R.id.item_ticket_addons_recycler_view);
        EventAddonsRecyclerAdapter addonsAdapter = holder.eventAddonsRecyclerAdapter;
        if (addonsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_eventAddonsRecyclerAdapter");
            throw null;
        }
        untouchableRecyclerView.setAdapter(addonsAdapter);
        EventTicketReservationDomainModel eventTicketReservationDomainModel = eventTicketUiModel.reservation;
        List addons;
        // Addon names are joined with ", ", and the limit of -1 turns truncation off. Addons named
        // Lunch and Workshop give "Lunch, Workshop". No reservation, a null list or an empty list
        // all give null, which hides the text.
        String addonsText = (eventTicketReservationDomainModel == null || (addons = eventTicketReservationDomainModel.getAddons()) == null || addons.isEmpty()) ? null : CollectionsKt.joinToString(addons, ", ", "", "", -1, "...", addon -> ((EventAddonDomainModel) addon).getName());
        // The nested addons list is hidden in both branches, so only the joined text is ever
        // shown.
        if (addonsText != null) {
            TextView itemTicketAddonsTextView = (TextView) view.findViewById(R.id.item_ticket_addons_text_view);
            Intrinsics.checkNotNullExpressionValue(itemTicketAddonsTextView, "item_ticket_addons_text_view");
            itemTicketAddonsTextView.setText(addonsText);
            ViewExtensionsKt.show(itemTicketAddonsTextView);
            UntouchableRecyclerView untouchableRecyclerView2 = (UntouchableRecyclerView) view.findViewById(R.id.item_ticket_addons_recycler_view);
            Intrinsics.checkNotNullExpressionValue(untouchableRecyclerView2, "item_ticket_addons_recycler_view");
            ViewExtensionsKt.hide(untouchableRecyclerView2);
        } else {
            TextView itemTicketAddonsTextView2 = (TextView) view.findViewById(R.id.item_ticket_addons_text_view);
            Intrinsics.checkNotNullExpressionValue(itemTicketAddonsTextView2, "item_ticket_addons_text_view");
            ViewExtensionsKt.hide(itemTicketAddonsTextView2);
            UntouchableRecyclerView untouchableRecyclerView3 = (UntouchableRecyclerView) view.findViewById(R.id.item_ticket_addons_recycler_view);
            Intrinsics.checkNotNullExpressionValue(untouchableRecyclerView3, "item_ticket_addons_recycler_view");
            ViewExtensionsKt.hide(untouchableRecyclerView3);
        }
        // Created and discarded; this adapter is never attached to a view.
        new AgendaSessionTicketHorizontalAdapter(ticket -> {
            ((EventTicketsFragment) ticketsFragmentListener).navigateToAgendaSessionTicket((AgendaSessionTicketReservationDomainModel) ticket);
            return Unit.INSTANCE;
        });
        // Expiry compares the parsed end time with the current time in milliseconds. An end of
        // 1,000 against a now of 1,001 is expired, while equal values are not.
        long now = new DateTime().getMillis();
        long endMillis = AgendaDateFormatter.parse(eventTicketUiModel.eventDisplayData.formattedEndDate);
        boolean expired = false;
        if (endMillis < now) {
            expired = true;
        }
        // There are three cases: a reservation exists; there is no reservation but entry needs a
        // ticket; or no ticket is needed at all. Only the first case sets click handlers. The
        // others clear the row click, so a recycled row cannot open a ticket it no longer shows.
        if (eventTicketUiModel.reservation != null) {
            // The QR button is offered only while the event has not ended, though the row click
            // below stays active for expired reservations.
            if (!expired) {
                ImageView itemTicketQrButton = (ImageView) view.findViewById(R.id.item_ticket_qr_button);
                Intrinsics.checkNotNullExpressionValue(itemTicketQrButton, "item_ticket_qr_button");
                // Kind 0 is used for the QR-button listener and kind 1 for the whole-row listener.
                // Both carry this item and the host listener.
                ViewExtensionsKt.show(itemTicketQrButton);
                ((ImageView) view.findViewById(R.id.item_ticket_qr_button)).setOnClickListener(new TicketClickListener(ticketsFragmentListener, eventTicketUiModel, 0));
            } else {
                ImageView itemTicketQrButton2 = (ImageView) view.findViewById(R.id.item_ticket_qr_button);
                Intrinsics.checkNotNullExpressionValue(itemTicketQrButton2, "item_ticket_qr_button");
                ViewExtensionsKt.hide(itemTicketQrButton2);
            }
            holder.itemView.setOnClickListener(new TicketClickListener(ticketsFragmentListener, eventTicketUiModel, 1));
            TextView itemTicketSubnameTextView = (TextView) view.findViewById(R.id.item_ticket_subname_text_view);
            EventTicketReservationDomainModel eventTicketReservationDomainModel2 = eventTicketUiModel.reservation;
            Intrinsics.checkNotNull(eventTicketReservationDomainModel2);
            itemTicketSubnameTextView.setText(eventTicketReservationDomainModel2.getTicketName());
            EventTicketReservationDomainModel eventTicketReservationDomainModel3 = eventTicketUiModel.reservation;
            Intrinsics.checkNotNull(eventTicketReservationDomainModel3);
            // Badge data is optional. When present, its toString() output is shown as is, so that
            // text form decides what the user reads.
            TicketBadgeDataDomainModel ticketBadgeDataDomainModel = eventTicketReservationDomainModel3.getBadgeData();
            if (ticketBadgeDataDomainModel != null) {
                TextView itemTicketBadgeDataTextView = (TextView) view.findViewById(R.id.item_ticket_badge_data_text_view);
                Intrinsics.checkNotNullExpressionValue(itemTicketBadgeDataTextView, "item_ticket_badge_data_text_view");
                itemTicketBadgeDataTextView.setText(ticketBadgeDataDomainModel.toString());
                ViewExtensionsKt.show(itemTicketBadgeDataTextView);
            } else {
                TextView itemTicketBadgeDataTextView2 = (TextView) view.findViewById(R.id.item_ticket_badge_data_text_view);
                Intrinsics.checkNotNullExpressionValue(itemTicketBadgeDataTextView2, "item_ticket_badge_data_text_view");
                ViewExtensionsKt.hide(itemTicketBadgeDataTextView2);
            }
        } else if (eventTicketUiModel.eventDisplayData.entranceWithTicket) {
            holder.itemView.setOnClickListener(null);
            TextView itemTicketSubnameTextView2 = (TextView) view.findViewById(R.id.item_ticket_subname_text_view);
            itemTicketSubnameTextView2.setText(view.getContext().getString(R.string.tickets_dont_have_ticket_yet));
            ImageView itemTicketQrButton3 = (ImageView) view.findViewById(R.id.item_ticket_qr_button);
            Intrinsics.checkNotNullExpressionValue(itemTicketQrButton3, "item_ticket_qr_button");
            ViewExtensionsKt.hide(itemTicketQrButton3);
            TextView itemTicketBadgeDataTextView3 = (TextView) view.findViewById(R.id.item_ticket_badge_data_text_view);
            Intrinsics.checkNotNullExpressionValue(itemTicketBadgeDataTextView3, "item_ticket_badge_data_text_view");
            ViewExtensionsKt.hide(itemTicketBadgeDataTextView3);
        } else {
            holder.itemView.setOnClickListener(null);
            TextView itemTicketSubnameTextView3 = (TextView) view.findViewById(R.id.item_ticket_subname_text_view);
            itemTicketSubnameTextView3.setText(view.getContext().getString(R.string.tickets_event_not_required));
            ImageView itemTicketQrButton4 = (ImageView) view.findViewById(R.id.item_ticket_qr_button);
            Intrinsics.checkNotNullExpressionValue(itemTicketQrButton4, "item_ticket_qr_button");
            ViewExtensionsKt.hide(itemTicketQrButton4);
            TextView itemTicketBadgeDataTextView4 = (TextView) view.findViewById(R.id.item_ticket_badge_data_text_view);
            Intrinsics.checkNotNullExpressionValue(itemTicketBadgeDataTextView4, "item_ticket_badge_data_text_view");
            ViewExtensionsKt.hide(itemTicketBadgeDataTextView4);
        }
        // Live events get alpha reset to fully opaque, because a recycled row could still carry
        // 0.5 from an expired event.
        if (expired) {
            ((ConstraintLayout) view.findViewById(R.id.item_ticket_root_constraint_layout)).setAlpha(0.5f);
        } else {
            ((ConstraintLayout) view.findViewById(R.id.item_ticket_root_constraint_layout)).setAlpha(1.0f);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The payload-free bind delegates directly. The holder must be a TicketViewHolder, as
        // created by onCreateViewHolder.
        bindItem((TicketViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row layout is inflated with false as the attach flag, leaving RecyclerView to add
        // the view to its parent.
        return new TicketViewHolder(android.support.v4.media.SharedHelpers.inflateChecked(parent, R.layout.item_event_ticket, parent, false, "from(parent.context)\n   …nt_ticket, parent, false)"));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;
        Intrinsics.checkNotNullParameter(ticketViewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Payloads are not inspected, so a partial-change notification still rebinds the whole
        // row, including a new addons adapter.
        bindItem(ticketViewHolder, position);
    }
}
