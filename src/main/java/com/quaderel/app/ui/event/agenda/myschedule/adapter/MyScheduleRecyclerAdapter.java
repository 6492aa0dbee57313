/*
 * Lists the user's schedule as section headers, agenda sessions, accepted one-on-one meetings and
 * booking reservations. getItemViewType maps each item class to a view type (section 0, session 1,
 * meeting 2, booking 3), and onCreateViewHolder inflates the layout for that type.
 * onBindViewHolder then dispatches on the holder class and casts the item to match, so all three
 * mappings must stay in step. Every user action is forwarded to hostCallbacks through small
 * listener objects, and the event colors and timezone are passed on to the session and booking
 * holders.
 */
package com.quaderel.app.ui.event.agenda.myschedule.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.BookingViewHolder;

import matching.BusinessMatchingComponentType;

import app.ui.listeners.MeetingClickListener;
import app.ui.listeners.MyScheduleCallbacks;
import app.ui.listeners.PlaceholderViewHolder;
import app.ui.listeners.ViewClickListener;

import com.google.android.material.button.MaterialButton;
import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.app.ui.widget.session.SessionViewHolder;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.instytutwolnosci.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.list.diff.ItemDiffCallback;

import o8.AgendaItem;
import o8.AgendaSessionItem;
import o8.BookingReservationItem;
import o8.PelraVanMeetingItem;
import o8.SectionItem;

import sectionheader.SectionViewHolder;

import extensions.ViewExtensionsKt;

public final class MyScheduleRecyclerAdapter extends ListAdapter {

    /**
     * Static, so every adapter instance shares this item comparison, which ListAdapter uses to
     * diff each submitted list against the current one.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(5);
    public final EventColorsDomainModel eventColors;
    public final String eventTimezone;
    public final MyScheduleCallbacks hostCallbacks;

    public MyScheduleRecyclerAdapter(EventColorsDomainModel eventColorsDomainModel, String eventTimezone, MyScheduleCallbacks hostCallbacks) {
        super(DIFF_CALLBACK);
        // Only the callbacks are null-checked; colors and timezone are stored as given and passed
        // straight to the holders.
        Intrinsics.checkNotNullParameter(hostCallbacks, "_hostCallbacks");
        this.eventColors = eventColorsDomainModel;
        this.eventTimezone = eventTimezone;
        this.hostCallbacks = hostCallbacks;
    }

    @Override
    public final int getItemViewType(int position) {
        AgendaItem agendaItem = (AgendaItem) getItem(position);
        if (agendaItem instanceof AgendaSessionItem) {
            return 1;
        }
        if (agendaItem instanceof PelraVanMeetingItem) {
            return 2;
        }
        if (agendaItem instanceof SectionItem) {
            return 0;
        }
        if (agendaItem instanceof BookingReservationItem) {
            return 3;
        }
        // An AgendaItem of any other subtype throws, so a new subtype needs a branch here, in
        // onCreateViewHolder and in onBindViewHolder.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Payloads are ignored, so a partial change still rebinds the whole row.
        onBindViewHolder(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 0) {
            // The view is not attached to the parent here because RecyclerView attaches item views
            // itself.
            View itemView = android.support.v4.media.SharedHelpers.inflateChecked(viewGroup, R.layout.item_section, viewGroup, false, "from(parent.context).inf…m_section, parent, false)");
            return new SectionViewHolder(itemView);
        } else if (viewType == 1) {
            View itemView = android.support.v4.media.SharedHelpers.inflateChecked(viewGroup, R.layout.item_session, viewGroup, false, "from(parent.context).inf…m_session, parent, false)");
            return new SessionViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = android.support.v4.media.SharedHelpers.inflateChecked(viewGroup, R.layout.item_business_meeting_accepted, viewGroup, false, "from(parent.context).inf…_accepted, parent, false)");
            // Meeting rows use PlaceholderViewHolder, and all of their binding is done inline in
            // onBindViewHolder.
            return new PlaceholderViewHolder(itemView);
        } else if (viewType == 3) {
            View itemView = android.support.v4.media.SharedHelpers.inflateChecked(viewGroup, R.layout.item_booking_reservation, viewGroup, false, "from(parent.context).inf…servation, parent, false)");
            return new BookingViewHolder(itemView);
        } else {
            // Only types 0 to 3 are valid, matching getItemViewType.
            throw new IllegalArgumentException("Unknown type!");
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder was created from the type of the item at this position, so each holder class
        // reliably pairs with one item class and the casts below hold.
        if (holder instanceof SectionViewHolder) {
            Object item = getItem(position);
            Intrinsics.checkNotNull(item);
            ((SectionViewHolder) holder).bind(((SectionItem) item).title);
        } else if (holder instanceof PlaceholderViewHolder) {
            Object item = getItem(position);
            Intrinsics.checkNotNull(item);
            PelraVanMeetingItem meetingItem = (PelraVanMeetingItem) item;
            RecyclerView.ViewHolder viewHolder = (PlaceholderViewHolder) holder;
            PelraVanMeetingDomainModel meeting = meetingItem.pelraVanMeeting;
            Intrinsics.checkNotNullParameter(meeting, "meeting");
            String currentUserId = meetingItem.currentUserId;
            Intrinsics.checkNotNullParameter(currentUserId, "currentUserId");
            MyScheduleCallbacks hostCallbacks = this.hostCallbacks;
            Intrinsics.checkNotNullParameter(hostCallbacks, "hostCallbacks");
            // Holders are recycled, so every part of the meeting row is first reset to visible
            // (the section title to hidden). Without this, a row that hid its message, time or
            // cancel button for an earlier item would keep it hidden for the next one.
            View itemView = viewHolder.itemView;
            TextView sectionTextView = (TextView) itemView.findViewById(R.id.item_bm_accepted_section_text_view);
            Intrinsics.checkNotNullExpressionValue(sectionTextView, "item_bm_accepted_section_text_view");
            ViewExtensionsKt.hide(sectionTextView);
            View holderView = viewHolder.itemView;
            Group timePlaceGroup = (Group) holderView.findViewById(R.id.item_bm_accepted_time_place_group);
            Intrinsics.checkNotNullExpressionValue(timePlaceGroup, "item_bm_accepted_time_place_group");
            ViewExtensionsKt.show(timePlaceGroup);
            PersonView personView = (PersonView) holderView.findViewById(R.id.item_bm_accepted_person_view);
            Intrinsics.checkNotNullExpressionValue(personView, "item_bm_accepted_person_view");
            ViewExtensionsKt.show(personView);
            TextView messageView = (TextView) holderView.findViewById(R.id.item_bm_accepted_message_text_view);
            Intrinsics.checkNotNullExpressionValue(messageView, "item_bm_accepted_message_text_view");
            ViewExtensionsKt.show(messageView);
            View dividerView = holderView.findViewById(R.id.item_bm_accepted_horizontal_divider);
            Intrinsics.checkNotNullExpressionValue(dividerView, "item_bm_accepted_horizontal_divider");
            ViewExtensionsKt.show(dividerView);
            MaterialButton rescheduleButton = (MaterialButton) holderView.findViewById(R.id.item_bm_accepted_reschedule_button);
            Intrinsics.checkNotNullExpressionValue(rescheduleButton, "item_bm_accepted_reschedule_button");
            ViewExtensionsKt.show(rescheduleButton);
            MaterialButton letsTalkButton = (MaterialButton) holderView.findViewById(R.id.item_bm_accepted_lets_talk_button);
            Intrinsics.checkNotNullExpressionValue(letsTalkButton, "item_bm_accepted_lets_talk_button");
            ViewExtensionsKt.show(letsTalkButton);
            ViewExtensionsKt.show(holderView.findViewById(R.id.item_bm_accepted_cancel_button));
            TextView messageTextView = (TextView) itemView.findViewById(R.id.item_bm_accepted_message_text_view);
            // For example, a message of null or "  " hides the view, while "See you at noon" is
            // set and shown.
            String message = meeting.message;
            // The message is hidden when it is null or blank, and shown with
            // its text otherwise.
            if ((message != null && !StringsKt.isBlank(message) ? 0 : 1) != 0) {
                Intrinsics.checkNotNullExpressionValue(messageTextView, "bind$lambda$4$lambda$0");
                ViewExtensionsKt.hide(messageTextView);
            } else {
                messageTextView.setText(message);
                ViewExtensionsKt.show(messageTextView);
            }
            String formattedTime = meetingItem.formattedTimeRange;
            // A null time range hides the time and place group together; the place text is only
            // filled in when a time exists.
            if (formattedTime == null) {
                Group group = (Group) itemView.findViewById(R.id.item_bm_accepted_time_place_group);
                Intrinsics.checkNotNullExpressionValue(group, "item_bm_accepted_time_place_group");
                ViewExtensionsKt.hide(group);
            } else {
                Group group = (Group) itemView.findViewById(R.id.item_bm_accepted_time_place_group);
                Intrinsics.checkNotNullExpressionValue(group, "item_bm_accepted_time_place_group");
                ViewExtensionsKt.show(group);
                ((TextView) itemView.findViewById(R.id.item_bm_accepted_time_text_view)).setText(formattedTime);
                TextView placeTextView = (TextView) itemView.findViewById(R.id.item_bm_accepted_place_text_view);
                PelraVanPlaceTagDomainModel placeTag = meeting.placeTag;
                String placeName;
                // Fall back to the meeting's own place when no tagged place name exists
                if (placeTag == null || (placeName = placeTag.name) == null) {
                    placeName = meeting.place;
                }
                placeTextView.setText(placeName);
            }
            // Show the other participant rather than the current user
            UserDomainModel otherUser = meeting.inviter;
            // The ids are compared with a null-safe equals. If the inviter is the current user the
            // invitee is shown; otherwise the inviter is shown.
            if (Intrinsics.areEqual(otherUser.getId(), currentUserId)) {
                otherUser = meeting.invitee;
            }
            PersonView otherPersonView = (PersonView) itemView.findViewById(R.id.item_bm_accepted_person_view);
            Intrinsics.checkNotNullExpressionValue(otherPersonView, "item_bm_accepted_person_view");
            // The listeners below are replaced on every bind, so a recycled row never keeps the
            // previous item's targets. The let's-talk and person taps receive the other user,
            // while reschedule (0) and cancel (1) receive the meeting.
            otherPersonView.bindPerson(otherUser, false, false);
            ((MaterialButton) itemView.findViewById(R.id.item_bm_accepted_lets_talk_button))
                    .setOnClickListener(new ViewClickListener(0, hostCallbacks, otherUser));
            ((PersonView) itemView.findViewById(R.id.item_bm_accepted_person_view))
                    .setOnViewClickListener(new MyScheduleMeetingPersonClick(hostCallbacks, otherUser));
            ((MaterialButton) itemView.findViewById(R.id.item_bm_accepted_reschedule_button))
                    .setOnClickListener(new MeetingClickListener(hostCallbacks, meeting, 0));
            ((MaterialButton) itemView.findViewById(R.id.item_bm_accepted_cancel_button))
                    .setOnClickListener(new MeetingClickListener(hostCallbacks, meeting, 1));
            BusinessMatchingComponentType componentType = BusinessMatchingComponentType.INSTANCE;
            // Meetings of the business-matching component type keep the reschedule button but lose
            // cancel; the reset above shows cancel again for the next item of another type.
            if (Intrinsics.areEqual(meeting.componentType, componentType)) {
                MaterialButton typeRescheduleButton = (MaterialButton) itemView.findViewById(R.id.item_bm_accepted_reschedule_button);
                MaterialButton cancelButton = (MaterialButton) itemView.findViewById(R.id.item_bm_accepted_cancel_button);
                Intrinsics.checkNotNullExpressionValue(cancelButton, "item_bm_accepted_cancel_button");
                ViewExtensionsKt.hide(cancelButton);
            }
        } else if (holder instanceof SessionViewHolder) {
            Object item = getItem(position);
            Intrinsics.checkNotNull(item);
            AgendaSessionItem agendaSessionItem = (AgendaSessionItem) item;
            SessionViewHolder sessionViewHolder = (SessionViewHolder) holder;
            EventColorsDomainModel eventColorsDomainModel = this.eventColors;
            // A session row gets the event colors, three click handlers that wrap this adapter and
            // the event timezone used for display.
            sessionViewHolder.bind(agendaSessionItem.agendaSession, eventColorsDomainModel, true, new MyScheduleSessionClick(this), new MyScheduleSpeakerClick(this, agendaSessionItem.agendaSession), new MyScheduleSessionSelection(this), this.eventTimezone);
        } else if (holder instanceof BookingViewHolder) {
            Object item = getItem(position);
            Intrinsics.checkNotNull(item);
            BookingReservationItem bookingReservationItem = (BookingReservationItem) item;
            ((BookingViewHolder) holder).bind(new reservation.BookingReservationItem(bookingReservationItem.bookingReservation), new MyScheduleReservationCancel(this), this.eventColors, this.eventTimezone);
        }
    }
}
