package com.quaderel.data.mapper

import agenda.PlaceDB
import agenda.SessionDB2
import app.checkin4.CheckInEventAddonDB
import app.checkin4.CheckInEventTicketFullDB
import app.checkin4.TicketBadgeDataDB
import app.db.model.AttachmentDB
import app.users.paging.PagedUsersDomainModel
import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB
import com.quaderel.data.database.model.user.PagedUsersDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.database.model.user.UserTagDB
import com.quaderel.data.database.model.venues.VenueDB
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import com.quaderel.domain.agenda.AgendaSessionDisplayDataDomainModel
import com.quaderel.domain.agenda.AgendaTagDomainModel
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventAddonDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.UserGroupTagDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import com.quaderel.data.storage.friends.Invitation
import event.EventDB2
import eventticket.EventTicketUiModel
import relation.FriendInvitationWithUsers

/**
 * Turns stored rows (the Room entities) into domain models, field by field: the database-side
 * counterpart of RestModelMapper. Nullable embedded parts (badge, user, avatar, session, place)
 * stay null.
 */
object BookingReservationMapper {

    @JvmStatic
    fun toDomainAttachment(model: AttachmentDB?): AttachmentDomainModel? =
        model?.let {
            AttachmentDomainModel(
                id = it.id,
                fileUrl = it.fileUrl,
                thumbnail200Url = it.thumbnail200Url,
                thumbnail750Url = it.thumbnail750Url,
                contentType = it.contentType,
                height = it.height,
                width = it.width,
                size = it.size
            )
        }

    @JvmStatic
    fun toTicketBadgeDataDomainModel(model: TicketBadgeDataDB): TicketBadgeDataDomainModel =
        TicketBadgeDataDomainModel(
            id = model.id,
            firstName = model.firstName,
            lastName = model.lastName,
            organization = model.company,
            role = model.position
        )

    /**
     * A checked-in user as stored with its ticket: no contact or social details; its group tags
     * (UserTagDB rows) become the user group tags.
     */
    @JvmStatic
    fun toUserDomainModel(model: CheckInUserDB): UserDomainModel =
        UserDomainModel(
            id = model.id,
            firstName = model.firstName,
            lastName = model.lastName,
            email = model.email,
            avatarAttachment = toDomainAttachment(model.avatarAttachment),
            position = model.position,
            company = model.company,
            pelraVanFilterTags = emptyList(),
            qrCode = model.qrCode,
            externalUuid = null,
            userGroupTags = model.groupTags.map { tag ->
                (tag as UserTagDB).let {
                    UserGroupTagDomainModel(
                        id = it.id,
                        colorHex = it.colorHex,
                        name = it.title,
                        priority = it.priority
                    )
                }
            }
        )

    @JvmStatic
    fun toCheckInEventTicketDomainModel(model: CheckInEventTicketFullDB): CheckInEventTicketDomainModel {
        val ticket = model.eventTicket
        return CheckInEventTicketDomainModel(
            id = ticket.checkInEventTicketId,
            uuid = ticket.uuid,
            eventTicketName = ticket.eventTicketName,
            badgeData = ticket.badge?.let(::toTicketBadgeDataDomainModel),
            addons = ticket.eventTicketAddons.map { addon: CheckInEventAddonDB ->
                EventAddonDomainModel(id = addon.id, name = addon.name)
            },
            checkedIn = ticket.checkedIn,
            user = model.user?.let(::toUserDomainModel)
        )
    }

    @JvmStatic
    fun toPagedUsersDomainModel(model: PagedUsersDB): PagedUsersDomainModel =
        PagedUsersDomainModel(
            model.allItems,
            model.users.mapTo(ArrayList()) { toDomainUser(it) },
            model.isMore
        )

    /**
     * A user summary row: no contact or social details are stored, so those stay null.
     */
    private fun toDomainUser(model: UserDB): UserDomainModel =
        UserDomainModel(
            id = model.id,
            firstName = model.firstName,
            lastName = model.lastName,
            avatarAttachment = toDomainAttachment(model.attachment),
            position = model.position,
            company = model.company,
            tags = model.tags.map { tag: UserTagDB ->
                ProfileTagDomainModel(
                    id = tag.id,
                    name = tag.title,
                    priority = tag.priority,
                    colorHex = tag.colorHex,
                    eventId = tag.eventId
                )
            },
            pelraVanFilterTags = model.pelraVanFilterTags.map(::toPelraVanFilterTagDomainModel),
            qrCode = model.qrCode,
            externalUuid = null
        )

    /**
     * The same sort key as RestModelMapper.toPelraVanFilterTagDomain: group order above tag order.
     */
    private fun toPelraVanFilterTagDomainModel(model: PelraVanFilterTagDB): PelraVanFilterTagDomainModel =
        PelraVanFilterTagDomainModel(
            id = model.id,
            value = model.value,
            order = model.groupOrder * 1000 + model.order,
            color = model.hex,
            filterGroupId = model.pelraVanFilterGroupId,
            isSelected = model.selected,
            eventId = model.eventId
        )

    @JvmStatic
    fun toDomainAgendaSessionTicketReservation(
        model: AgendaSessionTicketReservationDB
    ): AgendaSessionTicketReservationDomainModel =
        AgendaSessionTicketReservationDomainModel(
            id = model.id,
            reservationToken = model.reservationToken,
            ticketName = model.ticketName,
            badgeData = model.badgeData?.let(::toTicketBadgeDataDomainModel),
            agendaSessionDisplayData = model.session?.let(::toAgendaSessionDisplayData),
            eventDisplayData = toEventDisplayData(model.event)
        )

    private fun toAgendaSessionDisplayData(model: SessionDB2) =
        AgendaSessionDisplayDataDomainModel(
            id = model.id,
            agendaComponentId = model.agendaComponentId,
            eventId = model.eventId,
            name = model.name,
            startTimestamp = model.startTimestamp,
            endTimestamp = model.endTimestamp,
            placeTag = model.place?.let { place: PlaceDB ->
                AgendaTagDomainModel(
                    id = place.id,
                    value = place.value,
                    hex = place.hex,
                    eventId = place.eventId,
                    order = place.order
                )
            }
        )

    /**
     * The stored event dates are the server's ISO strings, which the ticket screens parse back.
     */
    private fun toEventDisplayData(model: EventDB2) =
        EventDisplayDataDomainModel(
            id = model.id,
            clientId = model.appId,
            title = model.title,
            placeAddress = model.placeAddress,
            formattedStartDate = model.startDate,
            formattedEndDate = model.endDate,
            logo = toDomainAttachment(model.logo),
            timezone = model.timezone,
            entranceWithTicket = model.entranceWithTicket
        )

    /**
     * The stored friend invitations with their users, in stored order; an invitation whose user
     * row is missing is left out.
     */
    @JvmStatic
    fun toInvitationItems(models: List<FriendInvitationWithUsers>): List<Invitation> =
        models.mapNotNull { model ->
            val invitation = model.invitation ?: return@mapNotNull null
            val user = model.users.firstOrNull() ?: return@mapNotNull null
            Invitation(user = toDomainUser(user), type = invitation.type)
        }

    /**
     * The stored event ticket reservations as rows of the event tickets list, one a reservation
     * in stored order: its event, the reservation with its add-ons; no dynamic fields or segments
     * are stored.
     */
    @JvmStatic
    fun toEventTicketUiModels(models: List<ticketdb.EventTicketReservationDB>): List<EventTicketUiModel> =
        models.map { model ->
            val reservation = model.reservation
            val eventDisplayData = toEventDisplayData(reservation.event)
            EventTicketUiModel(
                eventDisplayData = eventDisplayData,
                reservation = EventTicketReservationDomainModel(
                    id = reservation.id,
                    reservationToken = reservation.reservationToken,
                    ticketName = reservation.ticketName,
                    eventDisplayData = eventDisplayData,
                    badgeData = reservation.badgeData?.let(::toTicketBadgeDataDomainModel),
                    addons = model.addons.map { EventAddonDomainModel(id = it.id, name = it.name) }
                ),
                dynamicEventFields = null,
                segments = emptyList()
            )
        }

    @JvmStatic
    fun toDomainVenues(venues: List<VenueDB>): List<VenueDomainModel> =
        venues.map { venue ->
            VenueDomainModel(
                id = venue.id,
                venuesCategoryId = venue.venuesCategoryId,
                name = venue.name,
                website = venue.websiteUrl,
                address = venue.address,
                latitude = venue.latitude,
                longitude = venue.longitude,
                description = venue.description,
                pinHex = venue.pinHex,
                iconHex = venue.iconHex,
                iconBackgroundHex = venue.iconBackgroundHex,
                deepLink = venue.deepLink,
                image = toDomainAttachment(venue.image),
                icon = ComponentIconDomainModel(uuid = venue.icon.uuid, url = venue.icon.url)
            )
        }
}
