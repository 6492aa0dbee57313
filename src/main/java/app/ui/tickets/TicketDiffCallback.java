/*
 * Tells RecyclerView's DiffUtil how to pair and compare old and new items for many unrelated
 * lists, choosing the rules by the type number fixed at construction. areItemsTheSame decides
 * identity, mostly by id, and areContentsTheSame decides whether a paired item still shows the
 * same data. Several type ranges hand both questions to helper methods for reservations, search
 * results and events, which branch on the type again. getChangePayload, which DiffUtil calls only
 * for pairs that match but differ in contents, returns a list of per-field change events for
 * leaderboard, inbox, conversation and notification rows.
 */
package app.ui.tickets;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.InboxConversationState;
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.common.IPerson;
import com.quaderel.domain.event.model.EventDisplayDataDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.inbox.InboxMessageState;
import com.quaderel.domain.notifications.NotificationDomainModel;
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;
import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel;
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel;
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel;
import com.quaderel.domain.user.UserDomainModel;

import app.agenda.items.BadgeIndicatorItem;
import app.agenda.items.IndicatorItem;
import app.agenda.items.ProgressIndicatorItem;
import app.inbox.conversation.ConversationMessageEvent;
import app.inbox.conversation.ConversationTimestampEvent;
import app.inbox.conversation.ConversationTitleEvent;
import app.inbox.conversation.ConversationUnreadEvent;
import app.inbox.conversation.ConversationUserEvent;
import app.inbox.thread.MessageEvent;
import app.inbox.thread.StateEvent;
import app.inbox.thread.TimestampEvent;
import app.inbox.thread.UserEvent;
import app.notifications.DateCreatedAt;
import app.notifications.IconUrl;
import app.notifications.ReadAt;
import app.notifications.Subtitle;
import app.notifications.Title;
import app.treasurehunt.leaderboard.LeaderBoardPoints;
import app.treasurehunt.leaderboard.LeaderBoardPosition;
import app.treasurehunt.leaderboard.LeaderBoardUser;

import day.DayHeaderItem;
import day.DayItem;
import day.DayViewItem;

import eventticket.EventTicketUiModel;

import inbox.InboxConversationItem;
import inboxmodel.InboxListItem;
import app.inbox.model.InboxMessage;

import java.util.ArrayList;

import com.quaderel.domain.melrovio.model.EventCouponDomainModel;

import wd.CheckInAgendaTicketResult;
import wd.CheckInEventTicketResult;
import wd.EventResult;
import wd.PersonResult;
import wd.SearchResult;

/**
 * Item callback shared by several lists; {@code type} selects which kind of item is compared.
 */
public final class TicketDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Type numbers map to item classes: 0 EventTicketUiModel, 1 EventCouponDomainModel, 2 and 3
     * AgendaSessionTicketReservationDomainModel, 4 leaderboard entries, 5 treasures, 6
     * InboxListItem, 7 InboxConversationItem, 8 NotificationDomainModel, 9 to 14 SearchResult, 15
     * DayItem, 16 to 18 EventDomainModel. Any other value is read as IndicatorItem. Items of
     * the wrong class throw ClassCastException at the casts.
     */
    public final int type;

    /**
     * The type cannot change later, so one instance serves one kind of list, and the adapter using
     * it must pass the number whose item class matches the items it holds.
     */
    public TicketDiffCallback(int type) {
        this.type = type;
    }

    /**
     * Types 16 to 18 all compare only the event names, using null-safe equality that counts two
     * null names as equal, so no other event field affects whether the row is rebound once the
     * pair is matched.
     */
    public final boolean areEventContentsTheSame(EventDomainModel oldItem, EventDomainModel newItem) {
        switch (type) {
            case 16:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.name, newItem.name);
            case 17:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.name, newItem.name);
            default:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.name, newItem.name);
        }
    }

    @Override 
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // Each case casts both items to its class and returns true only when its rule finds no
        // change, in which case DiffUtil keeps the row without a change notification.
        int type = this.type;
        // same stays true throughout; each ternary below returns false on the first differing
        // field and this true value otherwise.
        boolean same = true;
        switch (type) {
            // Ticket rows compare by the model's whole-object equals, so any field that equals
            // covers counts as a change.
            case 0:
                {
                    EventTicketUiModel oldItem = (EventTicketUiModel) obj;
                    EventTicketUiModel newItem = (EventTicketUiModel) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            // Coupons likewise compare by equals on the whole object.
            case 1:
                {
                    EventCouponDomainModel oldItem = (EventCouponDomainModel) obj;
                    EventCouponDomainModel newItem = (EventCouponDomainModel) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            // Types 2 and 3 share one helper, which branches on the type again but applies the
            // same rule to both.
            case 2:
                return areTicketReservationContentsTheSame((AgendaSessionTicketReservationDomainModel) obj,
                        (AgendaSessionTicketReservationDomainModel) obj2);
            case 3:
                return areTicketReservationContentsTheSame((AgendaSessionTicketReservationDomainModel) obj,
                        (AgendaSessionTicketReservationDomainModel) obj2);
            case 4:
                {
                    // Users are compared with isEquivalentTo rather than equals. Example: same
                    // user, points 10 to 12 and place 4 unchanged gives false, and
                    // getChangePayload then reports only the new points.
                    TreasureHuntLeaderBoardEntryDomainModel oldItem = (TreasureHuntLeaderBoardEntryDomainModel) obj;
                    TreasureHuntLeaderBoardEntryDomainModel newItem = (TreasureHuntLeaderBoardEntryDomainModel) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // An entry is unchanged only when the users match and the points and place are
                    // equal.
                    return !oldItem.getUser().isEquivalentTo(newItem.getUser()) || oldItem.getPoints() != newItem.getPoints()
                            || oldItem.getPlace() != newItem.getPlace() ? false : same;
                }
            // Treasures compare by equals on the whole object.
            case 5:
                {
                    TreasureHuntTreasureDomainModel oldItem = (TreasureHuntTreasureDomainModel) obj;
                    TreasureHuntTreasureDomainModel newItem = (TreasureHuntTreasureDomainModel) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            // Only the message objects are compared, by equals, so other fields of InboxListItem
            // do not count as a change.
            case 6:
                {
                    InboxListItem oldItem = (InboxListItem) obj;
                    InboxListItem newItem = (InboxListItem) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem.message, newItem.message);
                }
            // Conversation rows compare by equals; the fields that differ are picked out later in
            // getChangePayload.
            case 7:
                {
                    InboxConversationItem oldItem = (InboxConversationItem) obj;
                    InboxConversationItem newItem = (InboxConversationItem) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            case 8:
                {
                    // Example: if only readAt differs and the event logo URLs match, this returns
                    // false and getChangePayload emits a single ReadAt event.
                    NotificationDomainModel oldItem = (NotificationDomainModel) obj;
                    NotificationDomainModel newItem = (NotificationDomainModel) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // A notification is unchanged only when createdAt, title, iconUrl, subtitle and
                    // readAt all agree. The event logo is not part of this check.
                    return oldItem.createdAt != newItem.createdAt || !Intrinsics.areEqual(oldItem.title, newItem.title)
                            || !Intrinsics.areEqual(oldItem.iconUrl, newItem.iconUrl)
                            || !Intrinsics.areEqual(oldItem.subtitle, newItem.subtitle)
                            || !Intrinsics.areEqual(oldItem.readAt, newItem.readAt) ? false : same;
                }
            // Types 9 to 14 are search result lists; the helper chooses which SearchResult
            // subclass to cast to from the type.
            case 9:
                return areSearchResultContentsTheSame((SearchResult) obj, (SearchResult) obj2);
            case 10:
                return areSearchResultContentsTheSame((SearchResult) obj, (SearchResult) obj2);
            case 11:
                return areSearchResultContentsTheSame((SearchResult) obj, (SearchResult) obj2);
            case 12:
                return areSearchResultContentsTheSame((SearchResult) obj, (SearchResult) obj2);
            case 13:
                return areSearchResultContentsTheSame((SearchResult) obj, (SearchResult) obj2);
            case 14:
                return areSearchResultContentsTheSame((SearchResult) obj, (SearchResult) obj2);
            case 15:
                {
                    // Example: a header and a day row for the same date are paired by
                    // areItemsTheSame but fail here, so DiffUtil reports a change instead of
                    // keeping the old view.
                    DayItem oldItem = (DayItem) obj;
                    DayItem newItem = (DayItem) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // Same only when both items are of the same kind and share the key.
                    return (!(oldItem instanceof DayHeaderItem) || !(newItem instanceof DayHeaderItem))
                            && (!(oldItem instanceof DayViewItem) || !(newItem instanceof DayViewItem))
                            || !Intrinsics.areEqual(oldItem.day.date, newItem.day.date) ? false : same;
                }
            // Types 16 to 18 go to the event helper, which compares names only.
            case 16:
                return areEventContentsTheSame((EventDomainModel) obj, (EventDomainModel) obj2);
            case 17:
                return areEventContentsTheSame((EventDomainModel) obj, (EventDomainModel) obj2);
            case 18:
                return areEventContentsTheSame((EventDomainModel) obj, (EventDomainModel) obj2);
            default:
                {
                    // Any type outside 0 to 18 lands here. Two badge items, or two progress items,
                    // always count as unchanged whatever else they hold, while any other
                    // IndicatorItem subclass always counts as changed.
                    IndicatorItem oldItem = (IndicatorItem) obj;
                    IndicatorItem newItem = (IndicatorItem) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // Same only when both items are of the same kind.
                    return (!(oldItem instanceof BadgeIndicatorItem) || !(newItem instanceof BadgeIndicatorItem))
                            && (!(oldItem instanceof ProgressIndicatorItem)
                                    || !(newItem instanceof ProgressIndicatorItem)) ? false : same;
                }
        }
    }

    /**
     * Decides whether two items stand for the same entry, so DiffUtil can pair them before
     * comparing contents; the type selects the item class as in areContentsTheSame.
     */
    @Override 
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        int type = this.type;
        boolean same = true;
        switch (type) {
            // Tickets are paired by the id of their event display data, so two tickets for one
            // event are treated as the same row.
            case 0:
                {
                    EventTicketUiModel oldItem = (EventTicketUiModel) obj;
                    EventTicketUiModel newItem = (EventTicketUiModel) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return oldItem.eventDisplayData.id != newItem.eventDisplayData.id ? false : same;
                }
            // Coupons are paired by their id.
            case 1:
                {
                    EventCouponDomainModel oldItem = (EventCouponDomainModel) obj;
                    EventCouponDomainModel newItem = (EventCouponDomainModel) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return oldItem.id != newItem.id ? false : same;
                }
            case 2:
                return areTicketReservationItemsTheSame((AgendaSessionTicketReservationDomainModel) obj,
                        (AgendaSessionTicketReservationDomainModel) obj2);
            case 3:
                return areTicketReservationItemsTheSame((AgendaSessionTicketReservationDomainModel) obj,
                        (AgendaSessionTicketReservationDomainModel) obj2);
            // Entries are paired by user id with null-safe equality, so a user who moves place
            // keeps the same row and only its contents change.
            case 4:
                {
                    TreasureHuntLeaderBoardEntryDomainModel oldItem = (TreasureHuntLeaderBoardEntryDomainModel) obj;
                    TreasureHuntLeaderBoardEntryDomainModel newItem = (TreasureHuntLeaderBoardEntryDomainModel) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem.getUser().getId(), newItem.getUser().getId());
                }
            // Treasures are paired by their id.
            case 5:
                {
                    TreasureHuntTreasureDomainModel oldItem = (TreasureHuntTreasureDomainModel) obj;
                    TreasureHuntTreasureDomainModel newItem = (TreasureHuntTreasureDomainModel) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return oldItem.getId() != newItem.getId() ? false : same;
                }
            // Inbox rows are paired by the message timestamp, null-safe, so two messages with
            // equal timestamps are treated as one entry.
            case 6:
                {
                    InboxListItem oldItem = (InboxListItem) obj;
                    InboxListItem newItem = (InboxListItem) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem.message.timestamp, newItem.message.timestamp);
                }
            // Conversations are paired by their id.
            case 7:
                {
                    InboxConversationItem oldItem = (InboxConversationItem) obj;
                    InboxConversationItem newItem = (InboxConversationItem) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return oldItem.id != newItem.id ? false : same;
                }
            // Notifications are paired by their id.
            case 8:
                {
                    NotificationDomainModel oldItem = (NotificationDomainModel) obj;
                    NotificationDomainModel newItem = (NotificationDomainModel) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return oldItem.id != newItem.id ? false : same;
                }
            case 9:
                return areSearchResultItemsTheSame((SearchResult) obj, (SearchResult) obj2);
            case 10:
                return areSearchResultItemsTheSame((SearchResult) obj, (SearchResult) obj2);
            case 11:
                return areSearchResultItemsTheSame((SearchResult) obj, (SearchResult) obj2);
            case 12:
                return areSearchResultItemsTheSame((SearchResult) obj, (SearchResult) obj2);
            case 13:
                return areSearchResultItemsTheSame((SearchResult) obj, (SearchResult) obj2);
            case 14:
                return areSearchResultItemsTheSame((SearchResult) obj, (SearchResult) obj2);
            case 15:
                {
                    DayItem oldItem = (DayItem) obj;
                    DayItem newItem = (DayItem) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // Headers and day items are told apart by the day's date here. The kind check
                    // happens only in areContentsTheSame.
                    return Intrinsics.areEqual(oldItem.day.date, newItem.day.date);
                }
            // Events are paired by whole-object equals in the helper, not by an id.
            case 16:
                return areEventItemsTheSame((EventDomainModel) obj, (EventDomainModel) obj2);
            case 17:
                return areEventItemsTheSame((EventDomainModel) obj, (EventDomainModel) obj2);
            case 18:
                return areEventItemsTheSame((EventDomainModel) obj, (EventDomainModel) obj2);
            // Indicators are paired when their indicator values are equal, null-safe, whatever
            // their subclass.
            default:
                {
                    IndicatorItem oldItem = (IndicatorItem) obj;
                    IndicatorItem newItem = (IndicatorItem) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    return Intrinsics.areEqual(oldItem.indicator, newItem.indicator);
                }
        }
    }

    /**
     * Both branches treat two reservations as unchanged only when equals on the whole reservation
     * holds.
     */
    public final boolean areTicketReservationContentsTheSame(AgendaSessionTicketReservationDomainModel oldItem,
            AgendaSessionTicketReservationDomainModel newItem) {
        switch (type) {
            case 2:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            default:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Compares search results by subclass: 9 and 12 as EventResult by event name, 10 and 11 by the
     * badge fields of the check-in ticket, and 13, 14 and any other value as PersonResult by first
     * name, last name, company and position.
     */
    public final boolean areSearchResultContentsTheSame(SearchResult oldItem, SearchResult newItem) {
        int type = this.type;
        String noValue = null;
        boolean same = true;
        switch (type) {
            case 9:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(((EventResult) oldItem).event.name, ((EventResult) newItem).event.name);
            case 10:
                {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // A ticket without badge data reads as null for all four fields, so two
                    // badge-less tickets are equal. Example: old badge null and new badge with a
                    // first name gives null against a name, and the first check fails straight
                    // away. The first name is checked first; last name, organization and role are
                    // then checked together, and any mismatch falls through to return false.
                    CheckInAgendaTicketDomainModel oldTicket = ((CheckInAgendaTicketResult) oldItem).checkInAgendaTicket;
                    TicketBadgeDataDomainModel oldBadge = oldTicket.getBadgeData();
                    String oldFirstName = oldBadge != null ? oldBadge.getFirstName() : null;
                    CheckInAgendaTicketDomainModel newTicket = ((CheckInAgendaTicketResult) newItem).checkInAgendaTicket;
                    TicketBadgeDataDomainModel newBadge = newTicket.getBadgeData();
                    if (Intrinsics.areEqual(oldFirstName, newBadge != null ? newBadge.getFirstName() : null)) {
                        TicketBadgeDataDomainModel oldBadgeData = oldTicket.getBadgeData();
                        String oldLastName = oldBadgeData != null ? oldBadgeData.getLastName() : null;
                        TicketBadgeDataDomainModel newBadgeData = newTicket.getBadgeData();
                        if (Intrinsics.areEqual(oldLastName, newBadgeData != null ? newBadgeData.getLastName() : null)
                                && Intrinsics.areEqual(oldBadgeData != null ? oldBadgeData.getOrganization() : null,
                                        newBadgeData != null ? newBadgeData.getOrganization() : null)
                                && Intrinsics.areEqual(oldBadgeData != null ? oldBadgeData.getRole() : null,
                                        newBadgeData != null ? newBadgeData.getRole() : noValue)) {
                            return same;
                        }
                    }
                    return false;
                }
            // Same badge comparison as type 10, applied to the ticket inside a
            // CheckInEventTicketResult.
            case 11:
                {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    CheckInEventTicketDomainModel oldTicket = ((CheckInEventTicketResult) oldItem).checkInEventTicket;
                    TicketBadgeDataDomainModel oldBadge = oldTicket.getBadgeData();
                    String oldFirstName = oldBadge != null ? oldBadge.getFirstName() : null;
                    CheckInEventTicketDomainModel newTicket = ((CheckInEventTicketResult) newItem).checkInEventTicket;
                    TicketBadgeDataDomainModel newBadge = newTicket.getBadgeData();
                    if (Intrinsics.areEqual(oldFirstName, newBadge != null ? newBadge.getFirstName() : null)) {
                        TicketBadgeDataDomainModel oldBadgeData = oldTicket.getBadgeData();
                        String oldLastName = oldBadgeData != null ? oldBadgeData.getLastName() : null;
                        TicketBadgeDataDomainModel newBadgeData = newTicket.getBadgeData();
                        if (Intrinsics.areEqual(oldLastName, newBadgeData != null ? newBadgeData.getLastName() : null)
                                && Intrinsics.areEqual(oldBadgeData != null ? oldBadgeData.getOrganization() : null,
                                        newBadgeData != null ? newBadgeData.getOrganization() : null)
                                && Intrinsics.areEqual(oldBadgeData != null ? oldBadgeData.getRole() : null,
                                        newBadgeData != null ? newBadgeData.getRole() : noValue)) {
                            return same;
                        }
                    }
                    return false;
                }
            // Type 12 compares event names just as type 9 does.
            case 12:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(((EventResult) oldItem).event.name, ((EventResult) newItem).event.name);
            // A person is unchanged only when all four fields are equal under null-safe
            // comparison; the first mismatch returns false.
            case 13:
                {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    IPerson oldPerson = ((PersonResult) oldItem).person;
                    String oldFirstName = oldPerson.getFirstName();
                    IPerson newPerson = ((PersonResult) newItem).person;
                    return !Intrinsics.areEqual(oldFirstName, newPerson.getFirstName())
                            || !Intrinsics.areEqual(oldPerson.getLastName(), newPerson.getLastName())
                            || !Intrinsics.areEqual(oldPerson.getCompany(), newPerson.getCompany())
                            || !Intrinsics.areEqual(oldPerson.getPosition(), newPerson.getPosition()) ? false : same;
                }
            // Type 14, and any other type that reaches this helper, reads both items as
            // PersonResult.
            default:
                {
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    IPerson oldPerson = ((PersonResult) oldItem).person;
                    String oldFirstName = oldPerson.getFirstName();
                    IPerson newPerson = ((PersonResult) newItem).person;
                    return !Intrinsics.areEqual(oldFirstName, newPerson.getFirstName())
                            || !Intrinsics.areEqual(oldPerson.getLastName(), newPerson.getLastName())
                            || !Intrinsics.areEqual(oldPerson.getCompany(), newPerson.getCompany())
                            || !Intrinsics.areEqual(oldPerson.getPosition(), newPerson.getPosition()) ? false : same;
                }
        }
    }

    /**
     * Events are the same item only when equals on the whole event holds, so a change to any field
     * that equals covers splits the pair into a removal and an insertion rather than a content
     * change.
     */
    public final boolean areEventItemsTheSame(EventDomainModel oldItem, EventDomainModel newItem) {
        switch (type) {
            case 16:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            case 17:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            default:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Types 2 and 3 both pair reservations by id alone, so a reservation whose other fields change
     * keeps its row and goes on to the contents check.
     */
    public final boolean areTicketReservationItemsTheSame(AgendaSessionTicketReservationDomainModel oldItem,
            AgendaSessionTicketReservationDomainModel newItem) {
        int type = this.type;
        boolean same = true;
        switch (type) {
            case 2:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.getId() != newItem.getId() ? false : same;
            default:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem.getId() != newItem.getId() ? false : same;
        }
    }

    /**
     * Pairs search results by the id of the event, check-in ticket or person each result wraps,
     * not by the result object itself; person ids use null-safe equality.
     */
    public final boolean areSearchResultItemsTheSame(SearchResult oldItem, SearchResult newItem) {
        int type = this.type;
        boolean same = true;
        switch (type) {
            case 9:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return ((EventResult) oldItem).event.id != ((EventResult) newItem).event.id ? false : same;
            // Check-in results compare the id of the ticket inside the result, for agenda tickets
            // here and event tickets below.
            case 10:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return ((CheckInAgendaTicketResult) oldItem).checkInAgendaTicket.getId() != ((CheckInAgendaTicketResult) newItem).checkInAgendaTicket.getId()
                        ? false : same;
            case 11:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return ((CheckInEventTicketResult) oldItem).checkInEventTicket.getId() != ((CheckInEventTicketResult) newItem).checkInEventTicket.getId()
                        ? false : same;
            case 12:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return ((EventResult) oldItem).event.id != ((EventResult) newItem).event.id ? false : same;
            // Types 13, 14 and any other type that reaches this helper pair results by person id.
            case 13:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(((PersonResult) oldItem).person.getId(), ((PersonResult) newItem).person.getId());
            default:
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(((PersonResult) oldItem).person.getId(), ((PersonResult) newItem).person.getId());
        }
    }

    /**
     * Returns a list naming which shown fields changed, each entry holding the new value, so the
     * row can update just those views. Types without a case get DiffUtil's default null payload,
     * which leads to a full rebind.
     */
    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        switch (this.type) {
            case 4:
                {
                    TreasureHuntLeaderBoardEntryDomainModel oldItem = (TreasureHuntLeaderBoardEntryDomainModel) obj;
                    TreasureHuntLeaderBoardEntryDomainModel newItem = (TreasureHuntLeaderBoardEntryDomainModel) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // Entries are appended in user, points, place order. Example: same user,
                    // points 10 to 15, place 3 to 2 gives a list holding LeaderBoardPoints(15)
                    // then LeaderBoardPosition(2).
                    ArrayList list = new ArrayList<>();
                    UserDomainModel oldUser = oldItem.getUser();
                    UserDomainModel newUser = newItem.getUser();
                    // isEquivalentTo is the same user test that areContentsTheSame uses, so the
                    // two methods agree on what counts as a user change.
                    if (!oldUser.isEquivalentTo(newUser)) {
                        list.add(new LeaderBoardUser(newUser));
                    }
                    int oldPoints = oldItem.getPoints();
                    int newPoints = newItem.getPoints();
                    if (oldPoints != newPoints) {
                        list.add(new LeaderBoardPoints(newPoints));
                    }
                    // DiffUtil asks for a payload only after areContentsTheSame returned false,
                    // which for this type takes a user, points or place change.
                    int oldPosition = oldItem.getPlace();
                    int newPosition = newItem.getPlace();
                    if (oldPosition != newPosition) {
                        list.add(new LeaderBoardPosition(newPosition));
                    }
                    return list;
                }
            case 6:
                {
                    InboxListItem oldItem = (InboxListItem) obj;
                    InboxListItem newItem = (InboxListItem) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    InboxMessage oldMessage = oldItem.message;
                    // The messages are checked for null again under the names oldItem and newItem,
                    // so a row without a message fails here before any field is read.
                    Intrinsics.checkNotNullParameter(oldMessage, "oldItem");
                    InboxMessage newMessage = newItem.message;
                    Intrinsics.checkNotNullParameter(newMessage, "newItem");
                    // Fields are compared in timestamp, text, user, state order; text and user use
                    // null-safe equals and the state uses !=.
                    ArrayList list = new ArrayList<>();
                    String oldTimestamp = oldMessage.timestamp;
                    String newTimestamp = newMessage.timestamp;
                    if (!Intrinsics.areEqual(oldTimestamp, newTimestamp)) {
                        list.add(new TimestampEvent(newTimestamp));
                    }
                    String oldText = oldMessage.text;
                    String newText = newMessage.text;
                    if (!Intrinsics.areEqual(oldText, newText)) {
                        list.add(new MessageEvent(newText));
                    }
                    UserDomainModel oldUser = oldMessage.user;
                    UserDomainModel newUser = newMessage.user;
                    if (!Intrinsics.areEqual(oldUser, newUser)) {
                        list.add(new UserEvent(newUser));
                    }
                    InboxMessageState oldState = oldMessage.state;
                    InboxMessageState newState = newMessage.state;
                    if (oldState != newState) {
                        list.add(new StateEvent(newState));
                    }
                    return list;
                }
            case 7:
                {
                    InboxConversationItem oldItem = (InboxConversationItem) obj;
                    InboxConversationItem newItem = (InboxConversationItem) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // Events are appended in timestamp, message text, title, user, unread order,
                    // each holding the new item's value.
                    ArrayList list = new ArrayList<>();
                    String oldTimestamp = oldItem.timestamp;
                    String newTimestamp = newItem.timestamp;
                    if (!Intrinsics.areEqual(oldTimestamp, newTimestamp)) {
                        list.add(new ConversationTimestampEvent(newTimestamp));
                    }
                    String oldText = oldItem.message;
                    String newText = newItem.message;
                    if (!Intrinsics.areEqual(oldText, newText)) {
                        list.add(new ConversationMessageEvent(newText));
                    }
                    String oldTitle = oldItem.title;
                    String newTitle = newItem.title;
                    if (!Intrinsics.areEqual(oldTitle, newTitle)) {
                        list.add(new ConversationTitleEvent(newTitle));
                    }
                    UserDomainModel oldUser = oldItem.user;
                    UserDomainModel newUser = newItem.user;
                    if (!Intrinsics.areEqual(oldUser, newUser)) {
                        list.add(new ConversationUserEvent(newUser));
                    }
                    // The unread flag is worked out for both items by
                    // InboxConversationState.isUnread, and an event carrying the new item's flag
                    // is added only when the two results differ.
                    if (InboxConversationState.isUnread(oldItem) != InboxConversationState.isUnread(newItem)) {
                        list.add(new ConversationUnreadEvent(InboxConversationState.isUnread(newItem)));
                    }
                    return list;
                }
            case 8:
                {
                    NotificationDomainModel oldItem = (NotificationDomainModel) obj;
                    NotificationDomainModel newItem = (NotificationDomainModel) obj2;
                    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    // Events are appended in title, subtitle, creation time, icon, readAt order.
                    ArrayList list = new ArrayList<>();
                    String oldTitle = oldItem.title;
                    String newTitle = newItem.title;
                    if (!Intrinsics.areEqual(oldTitle, newTitle)) {
                        list.add(new Title(newTitle));
                    }
                    String oldSubtitle = oldItem.subtitle;
                    String newSubtitle = newItem.subtitle;
                    if (!Intrinsics.areEqual(oldSubtitle, newSubtitle)) {
                        list.add(new Subtitle(newSubtitle));
                    }
                    long oldCreatedAt = oldItem.createdAt;
                    long newCreatedAt = newItem.createdAt;
                    if (oldCreatedAt != newCreatedAt) {
                        list.add(new DateCreatedAt(newCreatedAt));
                    }
                    // newLogoUrl stays null unless the new item has display data with a logo; the
                    // old URL is read the same way, so missing display data or a missing logo on
                    // both sides counts as equal.
                    String newLogoUrl = null;
                    EventDisplayDataDomainModel oldDisplayData = oldItem.eventDisplayData;
                    AttachmentDomainModel oldLogo;
                    String oldLogoUrl;
                    if (oldDisplayData != null && (oldLogo = oldDisplayData.logo) != null) {
                        oldLogoUrl = oldLogo.fileUrl;
                    } else {
                        oldLogoUrl = null;
                    }
                    EventDisplayDataDomainModel newDisplayData = newItem.eventDisplayData;
                    if (newDisplayData != null) {
                        AttachmentDomainModel newLogo = newDisplayData.logo;
                        if (newLogo != null) {
                            newLogoUrl = newLogo.fileUrl;
                        }
                    }
                    // The IconUrl event is added when the event logo file URLs differ, and it
                    // carries the new item's iconUrl field.
                    if (!Intrinsics.areEqual(oldLogoUrl, newLogoUrl)) {
                        list.add(new IconUrl(newItem.iconUrl));
                    }
                    // readAt is a boxed Long compared null-safe, so null on both sides counts as
                    // equal.
                    Long oldReadAt = oldItem.readAt;
                    Long newReadAt = newItem.readAt;
                    if (!Intrinsics.areEqual(oldReadAt, newReadAt)) {
                        list.add(new ReadAt(newReadAt));
                    }
                    return list;
                }
            // Every type without a case above, including 0, 1, 2, 3, 5 and 9 to 18, takes the
            // superclass result.
            default:
                return super.getChangePayload(obj, obj2);
        }
    }
}
