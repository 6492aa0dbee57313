/*
 * Supplies RecyclerView's DiffUtil with identity, content and partial-update rules for many
 * unrelated list item types, picked by one integer code given at construction. Each of the three
 * overridden callbacks branches on that code, casts both items to the class that code stands for,
 * and then either compares fields inline or calls a private helper. DiffUtil first asks whether
 * two items are the same row, then whether their contents match. Only when the row matches and the
 * content differs does it ask for a change payload. For the codes that build payloads, the result
 * is a list of small update objects, one per changed aspect.
 */
package app.list.diff

import androidx.recyclerview.widget.DiffUtil

import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.agenda.AgendaTagDomainModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.domain.naszsklep.model.NaszSklepLeaderBoardEntryDomainModel
import com.quaderel.domain.tickets.model.EventAddonDomainModel
import com.quaderel.domain.user.UserDomainModel

import o8.AgendaItem
import o8.AgendaSessionItem
import o8.BookingReservationItem
import o8.PelraVanMeetingItem as PelraVanMeetingAgendaItem
import o8.SectionItem
import app.galritec.AudioVisualListItem
import app.galritec.FileAudioVisualItem
import app.galritec.PhotoGalleryItem
import app.pelravan.list.PelraVanMeetingListItem
import app.pelravan.list.PelraVanMeetingReceivedItem
import app.pelravan.list.PelraVanMeetingSentItem
import app.pelravan.list.PelraVanPlaceItem
import app.pelravan.list.MeetingDirectionPayload
import app.pelravan.list.MeetingSlotUpdatePayload
import app.pelravan.list.PlaceUpdatePayload
import app.pelravan.list.SelectedPlaceItem
import app.pelravan.list.SelectionUpdatePayload
import app.pelravan.list.UnselectedPlaceItem
import app.pelravan.meetings.PelraVanItem
import app.pelravan.meetings.PelraVanMeetingItem
import app.pelravan.meetings.PelraVanSectionItem
import app.checkin.BadgeDataState
import app.checkin.CheckInStatus
import app.checkin.UserState
import app.checkin.tickets.CheckInAgendaTicketItem
import app.checkin2.BadgeDataItem
import app.checkin2.CheckInStatusItem
import app.checkin2.UserItem
import discussionmodel.SessionDiscussionItem
import sessiondiscussion.LikesUpdatePayload
import sessiondiscussion.TextUpdatePayload
import sessiondiscussion.TimeUpdatePayload
import sessiondiscussion.UserUpdatePayload
import feedwalldomain.BralaVoLastCommentModel
import feedwalldomain.BralaVoThreadModel
import feedwallrecycler.UpdateAuthorAvatar
import feedwallrecycler.UpdateAuthorName
import feedwallrecycler.UpdateCommentsCounter
import feedwallrecycler.UpdateLastComment
import feedwallrecycler.UpdateLastCommentAuthor
import feedwallrecycler.UpdateLastCommentDate
import feedwallrecycler.UpdateLastCommentText
import feedwallrecycler.UpdateLikes
import feedwallrecycler.UpdatePin
import feedwallrecycler.UpdatePosition
import feedwallrecycler.UpdateThreadAuthor
import feedwallrecycler.UpdateThreadContent
import com.quaderel.domain.taxi.model.TaxiOrderDomainModel
import app.forms.CustomFormButtonItem
import app.forms.CustomFormFieldItem
import app.forms.CustomFormListItem
import app.forms.CustomFormSectionItem
import app.forms.payloads.FieldStatePayload
import app.forms.payloads.SubtitlePayload
import app.forms.payloads.TitlePayload
import app.items.IdItem
import app.leaderboard.LeaderBoardAmount
import app.listing.ListingItem
import app.money.Amount
import app.network.NetworkItem
import app.people.PersonListItem
import app.reservations.ReservationListItem
import app.shop.ProductItem
import leaderboard.LeaderBoardEntryDomainModel
import privario.PrivaRioDomainModel
import kotlin.collections.emptySet

/**
 * The type code is fixed for the life of the callback and must match the class of every item
 * DiffUtil passes in. A mismatch makes the unchecked casts below throw ClassCastException. Codes
 * above 28 fall into the else branches.
 */
class ItemDiffCallback<T : Any>(
    val type: Int
) : DiffUtil.ItemCallback<T>() {

    /**
     * Decides whether two items are the same row, usually by comparing ids. DiffUtil calls this
     * before areContentsTheSame, so a false here means a remove and an insert rather than a
     * rebind.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            // Codes 0 and 8 share isIdSame. That helper reads this.type itself, so code 0 also
            // requires an equal index while code 8 compares only the person id.
            0 -> isIdSame(oldItem as PersonListItem, newItem as PersonListItem)
            1 -> (oldItem as CheckInAgendaTicketDomainModel).id == (newItem as CheckInAgendaTicketDomainModel).id
            2 -> (oldItem as CheckInEventTicketDomainModel).id == (newItem as CheckInEventTicketDomainModel).id
            // Identity comes from the wrapped ticket's id, not from the wrapper item.
            3 -> (oldItem as CheckInAgendaTicketItem).ticket.id == (newItem as CheckInAgendaTicketItem).ticket.id
            4 -> (oldItem as AgendaTagDomainModel).id == (newItem as AgendaTagDomainModel).id
            // Agenda rows come in several subclasses, and only two items of the same subclass can
            // match. The helper returns false for mixed pairs.
            5 -> areAgendaItemsTheSame(oldItem as AgendaItem, newItem as AgendaItem)
            6 -> (oldItem as AgendaSessionAttachmentDomainModel).id == (newItem as AgendaSessionAttachmentDomainModel).id
            7 -> (oldItem as SessionDiscussionItem).id == (newItem as SessionDiscussionItem).id
            8 -> isIdSame(oldItem as PersonListItem, newItem as PersonListItem)
            9 -> (oldItem as ListingItem).id == (newItem as ListingItem).id
            10 -> areAudioVisualListItemIdsTheSame(oldItem as AudioVisualListItem, newItem as AudioVisualListItem)
            11 -> (oldItem as AudioVisualDomainModel).id == (newItem as AudioVisualDomainModel).id
            12 -> (oldItem as ReservationListItem).id == (newItem as ReservationListItem).id
            13 -> arePelraVanItemsTheSame(oldItem as PelraVanItem, newItem as PelraVanItem)
            14 -> (oldItem as PelraVanPlaceItem).place.id == (newItem as PelraVanPlaceItem).place.id
            // Identity here is equality of the whole meeting object, so this depends on that
            // class's equals.
            15 -> (oldItem as PelraVanMeetingListItem).meeting == (newItem as PelraVanMeetingListItem).meeting
            16 -> (oldItem as AttachmentDomainModel).id == (newItem as AttachmentDomainModel).id
            17 -> (oldItem as BralaVoThreadModel).id == (newItem as BralaVoThreadModel).id
            18 -> (oldItem as BralaVoLastCommentModel).id == (newItem as BralaVoLastCommentModel).id
            19 -> areCustomFormItemIdsTheSame(oldItem as CustomFormListItem, newItem as CustomFormListItem)
            20 -> (oldItem as UserDomainModel).id == (newItem as UserDomainModel).id
            21 -> (oldItem as CustomFormFieldItem).field.id == (newItem as CustomFormFieldItem).field.id
            22 -> (oldItem as IdItem).id == (newItem as IdItem).id
            // Code 23 never matches, so every row of this type is removed and inserted again on
            // each diff.
            23 -> false
            24 -> (oldItem as PrivaRioDomainModel).id == (newItem as PrivaRioDomainModel).id
            // Quantity is part of identity. A product whose quantity goes from 1 to 2 is treated
            // as a different row, not as the same row with new content.
            25 -> {
                val old = oldItem as ProductItem
                val new = newItem as ProductItem
                old.product.id == new.product.id && old.quantity == new.quantity
            }
            26 -> (oldItem as NetworkItem).id == (newItem as NetworkItem).id
            // Code 27 behaves like 23: no two items ever count as the same row.
            27 -> false
            28 -> (oldItem as TaxiOrderDomainModel).id == (newItem as TaxiOrderDomainModel).id
            else -> (oldItem as EventAddonDomainModel).id == (newItem as EventAddonDomainModel).id
        }
    }

    /**
     * Asked only for pairs that areItemsTheSame accepted. The branches that use plain == rely on
     * the equals of the item classes, which for data classes compares every constructor property.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (type) {
            // Codes 0 and 8 share isContentSame, which again branches on this.type: full equality
            // for 0 and a field-by-field check for 8.
            0 -> isContentSame(oldItem as PersonListItem, newItem as PersonListItem)
            1 -> areCheckInTicketItemsContentSame(oldItem as CheckInAgendaTicketDomainModel, newItem as CheckInAgendaTicketDomainModel)
            2 -> areCheckInTicketItemsContentSame(oldItem as CheckInEventTicketDomainModel, newItem as CheckInEventTicketDomainModel)
            3 -> areAgendaTicketsContentSame(oldItem as CheckInAgendaTicketItem, newItem as CheckInAgendaTicketItem)
            4 -> oldItem == newItem
            5 -> areAgendaItemsContentSame(oldItem as AgendaItem, newItem as AgendaItem)
            6 -> oldItem == newItem
            7 -> areSessionDiscussionItemsContentSame(oldItem as SessionDiscussionItem, newItem as SessionDiscussionItem)
            8 -> isContentSame(oldItem as PersonListItem, newItem as PersonListItem)
            9 -> oldItem == newItem
            10 -> areAudioVisualListItemsTheSame(oldItem as AudioVisualListItem, newItem as AudioVisualListItem)
            11 -> oldItem == newItem
            12 -> oldItem == newItem
            13 -> arePelraVanItemsContentSame(oldItem as PelraVanItem, newItem as PelraVanItem)
            14 -> arePelraVanPlaceItemsTheSame(oldItem as PelraVanPlaceItem, newItem as PelraVanPlaceItem)
            15 -> arePelraVanMeetingListItemsContentSame(oldItem as PelraVanMeetingListItem, newItem as PelraVanMeetingListItem)
            16 -> oldItem == newItem
            17 -> areThreadsContentSame(oldItem as BralaVoThreadModel, newItem as BralaVoThreadModel)
            18 -> areCommentsContentSame(oldItem as BralaVoLastCommentModel, newItem as BralaVoLastCommentModel)
            19 -> areCustomFormItemsTheSame(oldItem as CustomFormListItem, newItem as CustomFormListItem)
            20 -> areCustomFormMembersTheSame(oldItem as UserDomainModel, newItem as UserDomainModel)
            21 -> areCustomFormFieldItemsContentSame(oldItem as CustomFormFieldItem, newItem as CustomFormFieldItem)
            22 -> oldItem == newItem
            23 -> oldItem == newItem
            // Only the reported flag counts as content here. Any other field change leaves the row
            // as it is.
            24 -> (oldItem as PrivaRioDomainModel).isReported == (newItem as PrivaRioDomainModel).isReported
            25 -> oldItem == newItem
            26 -> oldItem == newItem
            27 -> oldItem == newItem
            // Only the cancelled flag counts as content for a taxi order.
            28 -> (oldItem as TaxiOrderDomainModel).cancelled == (newItem as TaxiOrderDomainModel).cancelled
            else -> oldItem == newItem
        }
    }

    /**
     * Only the listed codes build field-level payloads. Every other code falls to the DiffUtil
     * default, which returns null and makes the adapter rebind the whole row. The payload builders
     * below each return a list filled in check order, and that list can be empty.
     */
    override fun getChangePayload(oldItem: T, newItem: T): Any? {
        return when (type) {
            1 -> getCheckInTicketChangePayload(oldItem as CheckInAgendaTicketDomainModel, newItem as CheckInAgendaTicketDomainModel)
            2 -> getCheckInTicketChangePayload(oldItem as CheckInEventTicketDomainModel, newItem as CheckInEventTicketDomainModel)
            7 -> areSessionDiscussionItemsChangePayload(oldItem as SessionDiscussionItem, newItem as SessionDiscussionItem)
            14 -> getPelraVanPlaceChangePayload(oldItem as PelraVanPlaceItem, newItem as PelraVanPlaceItem)
            15 -> getPelraVanMeetingListChangePayload(oldItem as PelraVanMeetingListItem, newItem as PelraVanMeetingListItem)
            17 -> getThreadChangePayload(oldItem as BralaVoThreadModel, newItem as BralaVoThreadModel)
            18 -> getCommentChangePayload(oldItem as BralaVoLastCommentModel, newItem as BralaVoLastCommentModel)
            21 -> getCustomFormFieldItemChangePayload(oldItem as CustomFormFieldItem, newItem as CustomFormFieldItem)
            23 -> getLeaderBoardEntryChangePayload(oldItem as NaszSklepLeaderBoardEntryDomainModel, newItem as NaszSklepLeaderBoardEntryDomainModel)
            27 -> getLeaderBoardLeaderboardEntryChangePayload(oldItem as LeaderBoardEntryDomainModel, newItem as LeaderBoardEntryDomainModel)
            else -> super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * Written as the negation of "any field differs". Example: texts equal, timestamps equal,
     * likesCount 3 versus 4 gives true inside the brackets, so the result is false. The user field
     * is not compared here, although the payload builder checks it.
     */
    private fun areSessionDiscussionItemsContentSame(oldItem: SessionDiscussionItem, newItem: SessionDiscussionItem): Boolean {
        return !(oldItem.text != newItem.text
            || oldItem.timestamp != newItem.timestamp
            || oldItem.likesCount != newItem.likesCount
            || oldItem.isLiked != newItem.isLiked)
    }

    /**
     * The last-comment author check uses nested let calls. When either last comment is null the
     * chain yields null and the elvis turns it into true, so a comment appearing or vanishing is
     * caught only by the lastComment id comparison above it.
     */
    private fun areThreadsContentSame(oldItem: BralaVoThreadModel, newItem: BralaVoThreadModel): Boolean {
        return (
            oldItem.updatedAt == newItem.updatedAt
                    && oldItem.likesCount == newItem.likesCount
                    && oldItem.isLiked == newItem.isLiked
                    && oldItem.lastComment?.id == newItem.lastComment?.id
                    && oldItem.lastComment?.timestamp == newItem.lastComment?.timestamp
                    && oldItem.user.isEquivalentTo(newItem.user)
                    && (oldItem.lastComment?.let { oldComment ->
                        newItem.lastComment?.let { newComment -> oldComment.author.isEquivalentTo(newComment.author) }
                    } ?: true)
            )
    }

    /**
     * Authors are compared with isEquivalentTo rather than ==, so the result depends on which user
     * fields that method considers.
     */
    private fun areCommentsContentSame(oldItem: BralaVoLastCommentModel, newItem: BralaVoLastCommentModel): Boolean {
        return (
            oldItem.timestamp == newItem.timestamp
                    && oldItem.content == newItem.content
                    && oldItem.author.isEquivalentTo(newItem.author)
            )
    }

    /**
     * Builds one update object per changed aspect of a thread, in a fixed order: pin, names,
     * position, avatar, content, likes, counter, then last comment.
     */
    private fun getThreadChangePayload(oldItem: BralaVoThreadModel, newItem: BralaVoThreadModel): Any? {
        val payload = mutableListOf<Any>()

        // The thread attachment is compared only when the admin flag flips. Changing the
        // attachment alone adds nothing to this payload.
        if (oldItem.isAdmin != newItem.isAdmin) {
            payload.add(UpdatePin(newItem.isAdmin))

            if (oldItem.attachment != newItem.attachment && newItem.attachment != null) {
                payload.add(UpdateAuthorAvatar(newItem.attachment?.fileUrl, " ", " "))
            }
        }

        // First or last name changing sends both names together.
        if (oldItem.user.firstName != newItem.user.firstName || oldItem.user.lastName != newItem.user.lastName) {
            payload.add(UpdateThreadAuthor(newItem.user.firstName, newItem.user.lastName))
        }

        if (oldItem.user.position != newItem.user.position || oldItem.user.company != newItem.user.company) {
            payload.add(UpdatePosition(newItem.user.position, newItem.user.company))
        }

        // Attachments are compared with !=, so any difference in the attachment object produces a
        // new avatar update carrying the author's current names.
        if (oldItem.user.avatarAttachment != newItem.user.avatarAttachment) {
            payload.add(UpdateAuthorAvatar(newItem.user.avatarAttachment?.fileUrl, newItem.user.firstName, newItem.user.lastName))
        }

        if (oldItem.content != newItem.content) {
            payload.add(UpdateThreadContent(newItem.content))
        }

        // Like count and liked state always travel together, so a change in either resends both.
        if (oldItem.likesCount != newItem.likesCount || oldItem.isLiked != newItem.isLiked) {
            payload.add(UpdateLikes(newItem.likesCount, newItem.isLiked))
        }

        if (oldItem.commentsCount != newItem.commentsCount) {
            payload.add(UpdateCommentsCounter(newItem.commentsCount))
        }

        // When a last comment appears or disappears, the whole comment, possibly null, is sent in
        // one update instead of field updates.
        if ((oldItem.lastComment == null && newItem.lastComment != null) || (oldItem.lastComment != null && newItem.lastComment == null)) {
            payload.add(UpdateLastComment(newItem.lastComment))
        } else if (oldItem.lastComment != null && newItem.lastComment != null) {
            if (oldItem.lastComment!!.author.firstName != newItem.lastComment!!.author.firstName ||
                oldItem.lastComment!!.author.lastName != newItem.lastComment!!.author.lastName) {
                payload.add(UpdateAuthorName(newItem.lastComment!!.author.firstName, newItem.lastComment!!.author.lastName))
            }

            if (oldItem.lastComment!!.content != newItem.lastComment!!.content) {
                payload.add(UpdateLastCommentText(newItem.lastComment!!.content))
            }

            if (oldItem.lastComment!!.timestamp != newItem.lastComment!!.timestamp) {
                payload.add(UpdateLastCommentDate(newItem.lastComment!!.timestamp))
            }

            if (oldItem.lastComment!!.author.avatarAttachment != newItem.lastComment!!.author.avatarAttachment) {
                payload.add(UpdateLastCommentAuthor(
                    newItem.lastComment!!.author.avatarAttachment?.fileUrl,
                    newItem.lastComment!!.author.firstName,
                    newItem.lastComment!!.author.lastName
                ))
            }
        }

        return payload
    }

    /**
     * Payload for a standalone comment row. It checks content, author names and timestamp in that
     * order, and an avatar change adds nothing.
     */
    private fun getCommentChangePayload(oldItem: BralaVoLastCommentModel, newItem: BralaVoLastCommentModel): Any? {
        val payload = mutableListOf<Any>()

        if (oldItem.content != newItem.content) {
            payload.add(UpdateLastCommentText(newItem.content))
        }

        if (oldItem.author.firstName != newItem.author.firstName || oldItem.author.lastName != newItem.author.lastName) {
            payload.add(UpdateAuthorName(newItem.author.firstName, newItem.author.lastName))
        }

        if (oldItem.timestamp != newItem.timestamp) {
            payload.add(UpdateLastCommentDate(newItem.timestamp))
        }

        return payload
    }

    /**
     * Identity for code 15 already requires equal meetings, so the payload mostly reports a switch
     * between the sent and received subclasses. MeetingDirectionPayload(true) marks a change to
     * sent, and false a change to received.
     */
    private fun getPelraVanMeetingListChangePayload(oldItem: PelraVanMeetingListItem, newItem: PelraVanMeetingListItem): Any? {
        val payload = mutableListOf<Any>()

        // Adds a slot update carrying the new meeting whenever the meeting ids differ.
        if (oldItem.meeting.id != newItem.meeting.id) {
            payload.add(MeetingSlotUpdatePayload(newItem.meeting))
        }

        if (oldItem is PelraVanMeetingSentItem && newItem is PelraVanMeetingReceivedItem) {
            payload.add(MeetingDirectionPayload(false))
        }

        if (oldItem is PelraVanMeetingReceivedItem && newItem is PelraVanMeetingSentItem) {
            payload.add(MeetingDirectionPayload(true))
        }

        return payload
    }

    /**
     * Reports a renamed place and a move between the selected and unselected subclasses. The
     * content check for code 14 fails on either of these, so these two cases are what reach this
     * method.
     */
    private fun getPelraVanPlaceChangePayload(oldItem: PelraVanPlaceItem, newItem: PelraVanPlaceItem): Any? {
        val payload = mutableListOf<Any>()

        if (oldItem.place.name != newItem.place.name) {
            payload.add(PlaceUpdatePayload(newItem.place))
        }

        // A change from the selected to the unselected subclass is sent as
        // SelectionUpdatePayload(false).
        if (oldItem is SelectedPlaceItem && newItem is UnselectedPlaceItem) {
            payload.add(SelectionUpdatePayload(false))
        }

        if (oldItem is UnselectedPlaceItem && newItem is SelectedPlaceItem) {
            payload.add(SelectionUpdatePayload(true))
        }

        return payload
    }

    /**
     * For code 8, the tag check is a subset test. If the old ids are {1, 2} and the new ones are
     * {1, 2, 3}, the difference is empty and the result is true. If the old ids are {1, 4} and the
     * new ones are {1}, the difference is {4} and the result is false. Null old tags give true.
     * Null new tags are treated as an empty set, so any old tag makes the result false.
     */
    fun isContentSame(oldItem: PersonListItem, newItem: PersonListItem): Boolean {
        return when (this.type) {
            0 -> oldItem == newItem
            else -> {
                // true when every tag id of the old person is still present on the new one
                val areTagsSame =
                    oldItem.person.pelraVanFilterTags?.map { it.id }?.toSet()?.subtract(newItem.person.pelraVanFilterTags?.map { it.id }?.toSet() ?: emptySet<Int>())?.isEmpty() ?: run { true }
                oldItem.index == newItem.index
                    && oldItem.person.firstName == newItem.person.firstName
                    && oldItem.person.lastName == newItem.person.lastName
                    && oldItem.person.position == newItem.person.position
                    && oldItem.person.company == newItem.person.company
                    && oldItem.person.avatarAttachment == newItem.person.avatarAttachment
                    && oldItem.person.tags == newItem.person.tags
                    && areTagsSame
            }
        }
    }

    /**
     * For code 0 the list position is part of identity, so the same person moved to another index
     * counts as a different row.
     */
    fun isIdSame(oldItem: PersonListItem, newItem: PersonListItem): Boolean {
        return when (this.type) {
            0 -> oldItem.person.id == newItem.person.id && oldItem.index == newItem.index
            else -> oldItem.person.id == newItem.person.id
        }
    }

    /**
     * Builds title, subtitle and field-state updates in that order for a form field row.
     */
    private fun getCustomFormFieldItemChangePayload(oldItem: CustomFormFieldItem, newItem: CustomFormFieldItem): Any? {
        val payload = mutableListOf<Any>()

        if (oldItem.title != newItem.title) {
            payload.add(TitlePayload(newItem.title))
        }

        if (oldItem.subtitle != newItem.subtitle) {
            payload.add(SubtitlePayload(newItem.subtitle))
        }

        // Type, visibility and required are sent together in one payload whenever any of them
        // changes. A change only in field title or value passes the content check but leaves this
        // list empty.
        if (oldItem.field.javaClass != newItem.field.javaClass || oldItem.isVisible != newItem.isVisible || oldItem.isRequired != newItem.isRequired) {
            payload.add(FieldStatePayload(
                newItem.field.javaClass,
                newItem.isVisible,
                newItem.isRequired
            ))
        }

        return payload
    }

    /**
     * Content for an agenda check-in ticket covers the user, checked-in state, uuid and badge
     * data. The ticket id is left to areItemsTheSame.
     */
    private fun areCheckInTicketItemsContentSame(oldItem: CheckInAgendaTicketDomainModel, newItem: CheckInAgendaTicketDomainModel): Boolean {
        val oldUser = oldItem.user
        val newUser = newItem.user
        // Both users absent counts as the same, and exactly one absent counts as changed.
        val areUsersSame = if (oldUser != null && newUser != null) oldUser.isEquivalentTo(newUser) else oldUser == null && newUser == null
        return areUsersSame
            && oldItem.checkedIn == newItem.checkedIn
            && oldItem.uuid == newItem.uuid
            && oldItem.badgeData == newItem.badgeData
    }

    /**
     * Same rules as the agenda-ticket overload, applied to event tickets. Kotlin picks the
     * overload from the static type produced by the cast in areContentsTheSame.
     */
    private fun areCheckInTicketItemsContentSame(oldItem: CheckInEventTicketDomainModel, newItem: CheckInEventTicketDomainModel): Boolean {
        val oldUser = oldItem.user
        val newUser = newItem.user
        val areUsersSame = if (oldUser != null && newUser != null) oldUser.isEquivalentTo(newUser) else oldUser == null && newUser == null
        return areUsersSame
            && oldItem.checkedIn == newItem.checkedIn
            && oldItem.uuid == newItem.uuid
            && oldItem.badgeData == newItem.badgeData
    }

    /**
     * The user condition below is the negation of the areUsersSame rule in the content check, so a
     * user difference found there always yields a user update here. The new user passed on may be
     * null when the ticket loses its user.
     */
    private fun getCheckInTicketChangePayload(oldItem: CheckInAgendaTicketDomainModel, newItem: CheckInAgendaTicketDomainModel): Any? {
        val payload = mutableListOf<Any>()
        val oldUser = oldItem.user
        val newUser = newItem.user

        if ((oldUser != null && newUser != null && !oldUser.isEquivalentTo(newUser)) ||
            (oldUser != null && newUser == null) ||
            (oldUser == null && newUser != null)
        ) {
            payload.add(UserState(newUser))
        }

        if (oldItem.checkedIn != newItem.checkedIn) {
            payload.add(CheckInStatus(newItem.checkedIn))
        }

        if (oldItem.badgeData != newItem.badgeData) {
            payload.add(BadgeDataState(newItem.badgeData))
        }

        return payload
    }

    /**
     * Same logic as the agenda overload, but it wraps the values in UserItem, CheckInStatusItem
     * and BadgeDataItem instead of UserState, CheckInStatus and BadgeDataState, for the views that
     * read those classes.
     */
    private fun getCheckInTicketChangePayload(oldItem: CheckInEventTicketDomainModel, newItem: CheckInEventTicketDomainModel): Any? {
        val payload = mutableListOf<Any>()
        val oldUser = oldItem.user
        val newUser = newItem.user

        if ((oldUser != null && newUser != null && !oldUser.isEquivalentTo(newUser)) ||
            (oldUser != null && newUser == null) ||
            (oldUser == null && newUser != null)
        ) {
            payload.add(UserItem(newUser))
        }

        if (oldItem.checkedIn != newItem.checkedIn) {
            payload.add(CheckInStatusItem(newItem.checkedIn))
        }

        if (oldItem.badgeData != newItem.badgeData) {
            payload.add(BadgeDataItem(newItem.badgeData))
        }

        return payload
    }

    /**
     * Compares the field's own title and value, its runtime class, and the row's title, subtitle,
     * required and visible flags. Any single difference leads DiffUtil to ask for a payload.
     */
    private fun areCustomFormFieldItemsContentSame(oldItem: CustomFormFieldItem, newItem: CustomFormFieldItem): Boolean {
        return (
            oldItem.field.title == newItem.field.title
                && oldItem.field.value == newItem.field.value
                && oldItem.field.javaClass == newItem.field.javaClass
                && oldItem.title == newItem.title
                && oldItem.subtitle == newItem.subtitle
                && oldItem.isRequired == newItem.isRequired
                && oldItem.isVisible == newItem.isVisible
            )
    }

    /**
     * Only the four displayed name and job fields count as content for a form member, so changes
     * to other user fields leave the row untouched.
     */
    private fun areCustomFormMembersTheSame(oldItem: UserDomainModel, newItem: UserDomainModel): Boolean {
        return oldItem.firstName == newItem.firstName
            && oldItem.lastName == newItem.lastName
            && oldItem.position == newItem.position
            && oldItem.company == newItem.company
    }

    /**
     * Only the status matters, so any other change to a check-in agenda ticket leaves the row as
     * it is.
     */
    private fun areAgendaTicketsContentSame(old: CheckInAgendaTicketItem, new: CheckInAgendaTicketItem): Boolean {
        return old.status == new.status
    }

    /**
     * Content is compared only between items of the same subclass. A photo gallery compares its
     * whole list with ==, so a change to any element or to the order counts as changed.
     */
    private fun areAudioVisualListItemsTheSame(oldItem: AudioVisualListItem, newItem: AudioVisualListItem): Boolean {
        return when {
            oldItem is FileAudioVisualItem && newItem is FileAudioVisualItem -> {
                oldItem.audioVisual == newItem.audioVisual
            }
            oldItem is PhotoGalleryItem && newItem is PhotoGalleryItem -> {
                oldItem.jalveTec == newItem.jalveTec
            }
            else -> false
        }
    }

    /**
     * A gallery's identity is its ordered list of element ids, so [1, 2] and [2, 1] are different
     * rows, and adding a photo also creates a new row.
     */
    private fun areAudioVisualListItemIdsTheSame(oldItem: AudioVisualListItem, newItem: AudioVisualListItem): Boolean {
        return when {
            oldItem is FileAudioVisualItem && newItem is FileAudioVisualItem -> oldItem.audioVisual.id == newItem.audioVisual.id
            oldItem is PhotoGalleryItem && newItem is PhotoGalleryItem -> oldItem.jalveTec.map { it.id } == newItem.jalveTec.map { it.id }
            else -> false
        }
    }

    /**
     * Only meeting rows can have equal content. Section rows always return false, so DiffUtil
     * rebinds them every time they match by title.
     */
    private fun arePelraVanItemsContentSame(oldItem: PelraVanItem, newItem: PelraVanItem): Boolean {
        return when {
            oldItem is PelraVanMeetingItem && newItem is PelraVanMeetingItem -> {
                oldItem.meeting == newItem.meeting
            }
            else -> false
        }
    }

    /**
     * Sections have no id and are matched by their title text, so renaming a section replaces the
     * row.
     */
    private fun arePelraVanItemsTheSame(oldItem: PelraVanItem, newItem: PelraVanItem): Boolean {
        return when {
            oldItem is PelraVanSectionItem && newItem is PelraVanSectionItem -> {
                oldItem.title == newItem.title
            }
            oldItem is PelraVanMeetingItem && newItem is PelraVanMeetingItem -> {
                oldItem.meeting.id == newItem.meeting.id
            }
            else -> false
        }
    }

    /**
     * Each of the four subclasses is matched by its own key: the title for sections and the nested
     * model's id for the others. Pairs of different subclasses are never the same row.
     */
    private fun areAgendaItemsTheSame(oldItem: AgendaItem, newItem: AgendaItem): Boolean {
        return when {
            oldItem is SectionItem && newItem is SectionItem -> {
                oldItem.title == newItem.title
            }
            oldItem is BookingReservationItem && newItem is BookingReservationItem -> {
                oldItem.bookingReservation.id == newItem.bookingReservation.id
            }
            oldItem is AgendaSessionItem && newItem is AgendaSessionItem -> {
                oldItem.agendaSession.id == newItem.agendaSession.id
            }
            oldItem is PelraVanMeetingAgendaItem && newItem is PelraVanMeetingAgendaItem -> {
                oldItem.pelraVanMeeting.id == newItem.pelraVanMeeting.id
            }
            else -> false
        }
    }

    /**
     * Only meeting rows can have equal content, and that content is just the meeting id, which
     * areItemsTheSame has already confirmed. Every other subclass returns false and is rebound on
     * each diff.
     */
    private fun areAgendaItemsContentSame(oldItem: AgendaItem, newItem: AgendaItem): Boolean {
        return when {
            oldItem is PelraVanMeetingAgendaItem && newItem is PelraVanMeetingAgendaItem -> {
                oldItem.pelraVanMeeting.id == newItem.pelraVanMeeting.id
            }
            else -> false
        }
    }

    /**
     * Compares Kotlin classes, so a change between the selected and unselected subclasses counts
     * as a content change even when the name is unchanged.
     */
    private fun arePelraVanPlaceItemsTheSame(oldItem: PelraVanPlaceItem, newItem: PelraVanPlaceItem): Boolean {
        return oldItem::class == newItem::class && oldItem.place.name == newItem.place.name
    }

    /**
     * Identity for code 15 is already equal meetings, so content depends only on the subclass. Two
     * sent items or two received items are the same, and a switch in direction is a change.
     */
    private fun arePelraVanMeetingListItemsContentSame(
        oldItem: PelraVanMeetingListItem,
        newItem: PelraVanMeetingListItem
    ): Boolean {
        return (oldItem is PelraVanMeetingSentItem && newItem is PelraVanMeetingSentItem) ||
                (oldItem is PelraVanMeetingReceivedItem && newItem is PelraVanMeetingReceivedItem)
    }

    /**
     * Builds text, likes, time and user updates in that order. Unlike the content check, it also
     * compares the user, so a payload can come with a user update when other fields also changed.
     */
    private fun areSessionDiscussionItemsChangePayload(oldItem: SessionDiscussionItem, newItem: SessionDiscussionItem): Any {
        val payload = mutableListOf<Any>()

        if (oldItem.text != newItem.text) {
            payload.add(TextUpdatePayload(newItem.text))
        }

        if (oldItem.likesCount != newItem.likesCount || oldItem.isLiked != newItem.isLiked) {
            payload.add(LikesUpdatePayload(newItem.likesCount, newItem.isLiked))
        }

        if (oldItem.timestamp != newItem.timestamp) {
            payload.add(TimeUpdatePayload(newItem.timestamp))
        }

        if (oldItem.user != newItem.user) {
            payload.add(UserUpdatePayload(newItem.user))
        }

        return payload
    }

    /**
     * Content of a button row is full equality of its button, while its identity in
     * areCustomFormItemIdsTheSame uses only the button id. Other subclasses never have equal
     * content.
     */
    private fun areCustomFormItemsTheSame(oldItem: CustomFormListItem, newItem: CustomFormListItem): Boolean {
        return when {
            oldItem is CustomFormSectionItem && newItem is CustomFormSectionItem -> {
                oldItem.title == newItem.title
            }
            oldItem is CustomFormButtonItem && newItem is CustomFormButtonItem -> {
                oldItem.button == newItem.button
            }
            else -> false
        }
    }

    /**
     * Sections are keyed by title and buttons by button id. Any other subclass, including field
     * rows, never matches here; field rows have their own code 21.
     */
    private fun areCustomFormItemIdsTheSame(oldItem: CustomFormListItem, newItem: CustomFormListItem): Boolean {
        return when {
            oldItem is CustomFormSectionItem && newItem is CustomFormSectionItem -> {
                oldItem.title == newItem.title
            }
            oldItem is CustomFormButtonItem && newItem is CustomFormButtonItem -> {
                oldItem.button.id == newItem.button.id
            }
            else -> false
        }
    }

    /**
     * Sends only the new amount, wrapped in Amount. With no amount change the list is empty.
     */
    private fun getLeaderBoardEntryChangePayload(oldItem: NaszSklepLeaderBoardEntryDomainModel, newItem: NaszSklepLeaderBoardEntryDomainModel): Any? {
        val payload = mutableListOf<Any>()

        if (oldItem.amount != newItem.amount) {
            payload.add(Amount(newItem.amount))
        }

        return payload
    }

    /**
     * Same pattern as the previous method for the other leaderboard model, using the
     * LeaderBoardAmount wrapper.
     */
    private fun getLeaderBoardLeaderboardEntryChangePayload(oldItem: LeaderBoardEntryDomainModel, newItem: LeaderBoardEntryDomainModel): Any? {
        val payload = mutableListOf<Any>()

        if (oldItem.amount != newItem.amount) {
            payload.add(LeaderBoardAmount(newItem.amount))
        }

        return payload
    }

}
