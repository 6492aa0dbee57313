package com.quaderel.data.mapper

import com.quaderel.domain.consent.model.ConsentDomainModel
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import bannermodel.BannerDomainModel
import com.quaderel.data.database.model.banner.BannerDB
import color.ColorFormatter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import icon.ComponentIcon
import agenda.PlaceDB
import agenda.SessionDB2
import app.checkin4.CheckInEventAddonDB
import app.checkin4.CheckInEventTicketFullDB
import app.checkin4.TicketBadgeDataDB
import app.db.model.AttachmentDB
import app.users.paging.PagedUsersDomainModel
import com.quaderel.data.database.model.booking.BookingReservationDB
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
import com.quaderel.domain.booking.model.BookingReservationDomainModel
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

    /** Stored banners as the banner screens read them. */
    @JvmStatic
    fun toDomainBanners(banners: List<BannerDB>): List<BannerDomainModel> = banners.map {
        BannerDomainModel(
            id = it.id,
            componentId = it.componentId,
            eventId = it.eventId,
            targetComponentId = it.targetComponentId,
            order = it.order,
            title = it.title,
            placement = it.placement,
            redirectUrl = it.redirectUrl,
            image = toDomainAttachment(it.image)
        )
    }

    /**
     * Null in gives null out; otherwise all eight stored attachment fields are copied as they are,
     * with no URL or size rewriting. Banners, users, venues, events and ticket events all read
     * their pictures through this, and toAttachmentDB further down is its exact inverse.
     */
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

    /**
     * The input must be non-null; every caller reaches this through ?.let, so a reservation or
     * ticket without a badge keeps a null badge. The badge's company becomes organization and its
     * position becomes role; id and names are copied.
     */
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
                    // Each entry of groupTags must be a UserTagDB, since the cast throws
                    // ClassCastException on any other type. The tag's title becomes the name; its
                    // eventId is not carried into the group tag.
                    UserGroupTagDomainModel(
                        id = it.id,
                        colorHex = it.colorHex,
                        name = it.title,
                        priority = it.priority
                    )
                }
            }
        )

    /**
     * Everything except the user comes from the nested eventTicket row. Each add-on keeps only its
     * id and name, and a missing badge or user stays null.
     */
    @JvmStatic
    fun toCheckInEventTicketDomainModel(model: CheckInEventTicketFullDB): CheckInEventTicketDomainModel {
        val ticket = model.eventTicket
        // The domain id is the ticket's checkInEventTicketId, not an id of the outer full row.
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

    /** A user row with its details row, as another user's profile shows it. */
    @JvmStatic
    fun toDomainUser(fullUser: user.FullUserWrapper): UserDomainModel {
        // The details row is required here; a user that has no details row cannot be mapped
        // through this overload.
        val details = fullUser.userDetailsDB
        // The summary row is mapped first and copy then overrides only the contact and social
        // fields. The details' facebookUrl, twitterUrl and linkedInUrl fill the domain's
        // facebookProfile, twitterProfile and linkedInProfile, and externalUuid replaces the null
        // that the base mapping sets. Tags, avatar and QR code still come from the summary row.
        return toDomainUser(fullUser.userDB).copy(
            email = details.email,
            country = details.country,
            biography = details.biography,
            phoneNumber = details.phoneNumber,
            facebookProfile = details.facebookUrl,
            twitterProfile = details.twitterUrl,
            linkedInProfile = details.linkedInUrl,
            youtubeProfile = details.youtubeProfile,
            instagramProfile = details.instagramProfile,
            showContactDetails = details.showContactDetails,
            whatIOffer = details.whatIOffer,
            whatINeed = details.whatINeed,
            externalUuid = details.externalUuid,
        )
    }

    /** A reservation's user row as its domain user (CallbackDispatcher's default code); the reservation's Int is not read. */
    @JvmStatic
    fun mapReservation(user: UserDB, @Suppress("UNUSED_PARAMETER") reservationId: Int?): UserDomainModel = toDomainUser(user)

    /**
     * A user summary row: no contact or social details are stored, so those stay null.
     */
    @JvmStatic
    fun toDomainUser(model: UserDB): UserDomainModel =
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
    @JvmStatic
    fun toPelraVanFilterTagDomainModel(model: PelraVanFilterTagDB): PelraVanFilterTagDomainModel =
        PelraVanFilterTagDomainModel(
            id = model.id,
            value = model.value,
            order = model.groupOrder * 1000 + model.order,
            color = model.hex,
            filterGroupId = model.pelraVanFilterGroupId,
            isSelected = model.selected,
            eventId = model.eventId
        )

    /**
     * The event is always mapped; a reservation with no embedded session gets null
     * agendaSessionDisplayData, and one with no badge a null badgeData.
     */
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

    /**
     * Used only for session ticket reservations. A session without a place tag gives a null
     * placeTag; otherwise the tag's id, value, hex, eventId and order are copied as they are.
     */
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
    @JvmStatic
    fun toEventDisplayData(model: EventDB2) =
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
            // Only the first user of the invitation's users list is read. An empty list, like a
            // null invitation row on the line above, drops the whole entry, so the result can be
            // shorter than the input.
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
            // Built once per reservation and passed to both the list row and the reservation
            // inside it, so the two hold the same instance.
            val eventDisplayData = toEventDisplayData(reservation.event)
            // Dynamic fields and segments are not stored with a reservation, so every row gets
            // null and an empty list; only the add-on rows of each reservation are read, each as
            // id and name.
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

    /**
     * websiteUrl becomes website, latitude and longitude pass through as the server's text without
     * parsing, and the icon is rebuilt from the stored ComponentIcon's uuid and url.
     */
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

    /** A stored booking reservation as the booking screens and reminders read it. */
    @JvmStatic
    fun toDomainModel(model: BookingReservationDB): BookingReservationDomainModel =
        BookingReservationDomainModel(
            id = model.id,
            componentId = model.componentId,
            bookingSessionId = model.bookingSessionId,
            status = model.status,
            timeStart = model.timeStart,
            timeEnd = model.timeEnd,
            day = model.day,
            filter = model.filter,
            place = model.place
        )
    // Events and components (EventsStorage): both directions, since the stored event of the join
    // flow comes from its domain model.

    @JvmStatic
    fun toDomainEvent(model: EventDB): EventDomainModel =
        EventDomainModel(
            id = model.id,
            name = model.title,
            description = model.description,
            startDate = model.startDateTimestamp,
            endDate = model.endDateTimestamp,
            dateLabel = model.formattedDate,
            updatedAt = model.updatedAt,
            placeAddress = model.placeAddress,
            entranceWithTicket = model.entranceWithTicket,
            hasUserTags = model.hasUserTags,
            logoAttachment = toDomainAttachment(model.logo),
            bannerAttachment = toDomainAttachment(model.banner),
            highlightedBannerAttachment = toDomainAttachment(model.highlightedBanner),
            mobileSideMenuAttachment = toDomainAttachment(model.mobileSideMenu),
            latitude = model.lat,
            longitude = model.lon,
            accessModeType = model.accessModeType,
            accessCodeOn = model.accessCodeRequired,
            code = model.qrCode,
            timezone = model.timezone,
            websiteUrl = model.website,
            highlighted = model.highlighted,
            facebookUrl = model.facebookProfile,
            twitterUrl = model.twitterProfile,
            linkedInUrl = model.linkedInProfile,
            instagramUrl = model.instagramProfile,
            youtubeUrl = model.youtubeProfile,
            // the derived colours as RestModelMapper.toDomainEvent builds them
            eventColors = EventColorsDomainModel(
                mainColor = model.mainColor,
                mainColorFormatted = ColorFormatter.formatColor(model.mainColor),
                burnedInMainColor = String.format(
                    "#%06X",
                    ColorUtils.blendARGB(Color.parseColor(model.mainColor), Color.BLACK, 0.5f) and 0xffffff
                ),
                mainTextColor = model.mainTextColor,
                menuItemTextColor = model.menuItemTextColor,
                selectedMenuItemTextColor = model.selectedMenuItemTextColor,
                selectedMenuItemBackgroundColor = model.selectedMenuItemBackgroundColor,
                sideMenuBackgroundColor = model.sideMenuBackgroundColor
            )
        )

    @JvmStatic
    fun toDomainEvents(models: List<EventDB>): List<EventDomainModel> = models.map { toDomainEvent(it) }

    @JvmStatic
    fun toEventDB(model: EventDomainModel): EventDB =
        EventDB(
            id = model.id,
            title = model.name,
            description = model.description,
            placeAddress = model.placeAddress,
            accessModeType = model.accessModeType,
            accessCodeRequired = model.accessCodeOn,
            startDateTimestamp = model.startDate,
            endDateTimestamp = model.endDate,
            updatedAt = model.updatedAt,
            formattedDate = model.dateLabel,
            entranceWithTicket = model.entranceWithTicket,
            hasUserTags = model.hasUserTags,
            lat = model.latitude,
            lon = model.longitude,
            qrCode = model.code,
            timezone = model.timezone,
            website = model.websiteUrl,
            highlighted = model.highlighted,
            facebookProfile = model.facebookUrl,
            twitterProfile = model.twitterUrl,
            linkedInProfile = model.linkedInUrl,
            instagramProfile = model.instagramUrl,
            youtubeProfile = model.youtubeUrl,
            mainColor = model.eventColors.mainColor,
            mainTextColor = model.eventColors.mainTextColor,
            menuItemTextColor = model.eventColors.menuItemTextColor,
            selectedMenuItemTextColor = model.eventColors.selectedMenuItemTextColor,
            selectedMenuItemBackgroundColor = model.eventColors.selectedMenuItemBackgroundColor,
            sideMenuBackgroundColor = model.eventColors.sideMenuBackgroundColor,
            logo = toAttachmentDB(model.logoAttachment),
            banner = toAttachmentDB(model.bannerAttachment),
            mobileSideMenu = toAttachmentDB(model.mobileSideMenuAttachment),
            highlightedBanner = toAttachmentDB(model.highlightedBannerAttachment)
        )

    private fun toAttachmentDB(model: AttachmentDomainModel?): AttachmentDB? =
        model?.let {
            AttachmentDB(it.id, it.fileUrl, it.thumbnail200Url, it.thumbnail750Url, it.contentType, it.height, it.width, it.size)
        }

    /** additionalInfo is kept as JSON (additionalInfoJson); a missing icon reads as icon 0 without url. */
    @JvmStatic
    fun toDomainComponent(model: ComponentDB): ComponentDomainModel =
        ComponentDomainModel(
            id = model.id,
            eventId = model.eventId,
            title = model.label,
            type = model.componentName,
            order = model.order.toDouble(),
            isDefault = model.isDefault,
            isVisibleInApp = model.isVisibleInApp,
            additionalInfo = Gson().fromJson<Map<String, Any?>?>(model.additionalInfoJson, ADDITIONAL_INFO_TYPE),
            uuid = model.uuid,
            icon = ComponentIconDomainModel(uuid = model.icon?.uuid ?: 0, url = model.icon?.url.orEmpty())
        )

    @JvmStatic
    fun toDomainComponents(models: List<ComponentDB>): List<ComponentDomainModel> = models.map { toDomainComponent(it) }

    /**
     * The domain order is truncated to an Int, e.g. 2.7 is stored as 2, so a fractional order does
     * not survive a round trip. additionalInfo is written as JSON text, and a null map is written
     * as the text null, which reads back as null. Gson reads numbers back into an untyped map as
     * Double, so a stored 5 returns as 5.0.
     */
    @JvmStatic
    fun toComponentDB(model: ComponentDomainModel): ComponentDB =
        ComponentDB(
            id = model.id,
            eventId = model.eventId,
            label = model.title,
            componentName = model.type,
            order = model.order.toInt(),
            isDefault = model.isDefault,
            isVisibleInApp = model.isVisibleInApp,
            uuid = model.uuid,
            additionalInfoJson = Gson().toJson(model.additionalInfo),
            icon = ComponentIcon(uuid = model.icon.uuid, url = model.icon.url)
        )

    /**
     * The consents to ask for as form check boxes (id = the consent id as text, title = its text);
     * no answer yet.
     */
    @JvmStatic
    fun mapConsents(consents: List<ConsentDomainModel>): List<CustomFormFieldDomainModel> =
        consents.map {
            // Each consent becomes one check box in input order: its Int id as text, e.g. 42
            // becomes "42", and its configured text as the title. Placeholder and value stay null,
            // so no box starts answered.
            CustomFormFieldDomainModel.Checkbox(
                id = it.id.toString(),
                title = it.consentConfigDomain.text,
                placeholder = null,
                value = null
            )
        }

    private val ADDITIONAL_INFO_TYPE = object : TypeToken<Map<String, Any?>?>() {}.type
}

