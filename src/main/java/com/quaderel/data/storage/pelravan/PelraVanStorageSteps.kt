package com.quaderel.data.storage.pelravan

import app.db.model.TagDB
import app.ondevice.ServiceMapper
import app.time.AgendaDateFormatter
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB
import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB
import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.MeetingSessionResponse
import com.quaderel.data.rest.model.pelravan.PelraVanInvitationsResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingResponse
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterGroupDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import filterrequests.LoadBusinessMatchingFiltersRequest
import filterrequests.SaveBusinessMatchingFiltersRequest
import ixlebex.BmFilterGroupWithTagsDB
import ixlebex.PelraVanFilterGroupsInsertModel
import ixlebex.PelraVanMeetingWithUsersDB
import ixlebex.PelraVanMeetingsWithUsersDB
import matching.BusinessMatchingComponentType
import matching.ComponentType
import meetingparams.MeetingsParams
import meetingparams.PelraVanDeleteParams
import meetingparams.SessionsParams
import pelravan.sync.PelraVanFilterReplacer

/*
 * The steps PelraVanStorage runs on the server's answers and on its Room queries (its
 * PelraVanStorage$method$n lambdas). The store steps run as doOnSuccess, after the server has
 * answered; the Done step is the final map of each load or change.
 */

/** The answer of a load or change once its rows are stored (createMeeting$2, acceptMeeting$2, ...). */
internal object PelraVanDone : Function1<Any?, Boolean> {
    override fun invoke(answer: Any?): Boolean = true
}

/**
 * Stores meetings the server answered with (createMeeting$1, acceptMeeting$1, rescheduleMeeting$1):
 * both users of each first (bm_meetings rows refer to them), then the meetings in place of the
 * stored rows of the same id.
 */
internal class PelraVanMeetingsWriter(private val storage: PelraVanStorage) : Function1<Any, Unit> {
    override fun invoke(answer: Any) {
        val meetings = answer as PelraVanMeetingsWithUsersDB
        storage.database.runInTransaction {
            storage.database.mapSettingsDao.upsert(meetings.users.distinct() as List<com.quaderel.data.database.model.user.UserDB>)
            storage.meetingDao.insert(meetings.meetings as List<PelraVanMeetingDB>)
        }
    }
}

/** deleteMeeting$1: once the server has deleted the meeting, its row goes too. */
internal class PelraVanMeetingDeletion(
    private val storage: PelraVanStorage,
    private val params: PelraVanDeleteParams,
) : Function1<Any?, Unit> {
    override fun invoke(answer: Any?) = storage.meetingDao.deleteById(params.meetingId)
}

/** rejectMeeting$1: a declined invitation leaves the stored meetings (the server's answer names it). */
internal class PelraVanDeclinedMeetingDeletion(private val storage: PelraVanStorage) : Function1<PelraVanMeetingResponse, Unit> {
    override fun invoke(answer: PelraVanMeetingResponse) = storage.meetingDao.deleteById(answer.id)
}

/**
 * loadMeetings$1: the user's invitations (ingoing and outgoing) replace the component's stored
 * meetings. Their kind is the component's: the "type" of its additional info ("free", "semi",
 * "strict"), strict when the component is not stored or names none.
 */
internal class PelraVanMeetingsReplacer(
    private val storage: PelraVanStorage,
    private val params: MeetingsParams,
) : Function1<PelraVanInvitationsResponse, Boolean> {
    override fun invoke(answer: PelraVanInvitationsResponse): Boolean {
        val meetings = RestModelMapper.toPelraVanMeetings(answer.ingoing + answer.outgoing, componentType())
        storage.database.runInTransaction {
            storage.meetingDao.deleteByComponentId(params.componentId)
            storage.database.mapSettingsDao.upsert(meetings.users.distinct() as List<com.quaderel.data.database.model.user.UserDB>)
            storage.meetingDao.insert(meetings.meetings as List<PelraVanMeetingDB>)
        }
        return true
    }

    private fun componentType(): ComponentType {
        val component = storage.componentDao.getComponentsByEventId(params.eventId).find { it.id == params.componentId }
        val type = component?.let { ServiceMapper.jsonToMap(it.additionalInfoJson)["type"] } as? String
        return if (type == null) BusinessMatchingComponentType else ServiceMapper.stringToComponentType(type)
    }
}

/** loadSessions$1: the component's meeting sessions as the server lists them (stale ones and their meetings go). */
internal class PelraVanSessionsReplacer(
    private val storage: PelraVanStorage,
    private val params: SessionsParams,
) : Function1<List<MeetingSessionResponse>, Unit> {
    override fun invoke(answer: List<MeetingSessionResponse>) {
        val sessions = answer.map { response ->
            PelraVanMeetingSessionDB(
                id = response.id,
                componentId = response.componentId,
                startTime = AgendaDateFormatter.parse(response.timeStart),
                endTime = AgendaDateFormatter.parse(response.timeEnd),
                timePeriod = response.timePeriod.toLong(),
                title = response.title,
                order = response.order,
                places = response.places.mapIndexed { index, place -> TagDB(place.id, index, place.value, place.hex) },
                day = EventDayDB(response.sessionDay.id, params.eventId, response.sessionDay.date),
            )
        }
        storage.database.runInTransaction {
            storage.sessionDao.deleteFromComponentExcept(params.componentId, sessions.map { it.id })
            storage.sessionDao.insert(sessions)
        }
    }
}

/**
 * loadFilters$1 and saveFilters$1: the event's filter groups, tags and component joins as the
 * server answered (PelraVanFilterReplacer), in one transaction.
 */
internal class PelraVanFiltersWriter(
    private val storage: PelraVanStorage,
    private val eventId: Int,
) : Function1<Any, Unit> {
    constructor(storage: PelraVanStorage, request: LoadBusinessMatchingFiltersRequest) : this(storage, request.eventId)
    constructor(storage: PelraVanStorage, request: SaveBusinessMatchingFiltersRequest) : this(storage, request.eventId)

    override fun invoke(answer: Any) {
        storage.database.runInTransaction(PelraVanFilterReplacer(storage, eventId, answer as PelraVanFilterGroupsInsertModel))
    }
}

/** observeFilters$1: stored filter groups with their tags. */
internal object PelraVanFilterGroupsToDomain : Function1<List<BmFilterGroupWithTagsDB>, List<PelraVanFilterGroupDomainModel>> {
    override fun invoke(groups: List<BmFilterGroupWithTagsDB>) = groups.map { row ->
        PelraVanFilterGroupDomainModel(
            id = row.group.id,
            eventId = row.group.eventId,
            name = row.group.name,
            order = row.group.order,
            multiChoice = row.group.multiChoice,
            required = row.group.required,
            question = row.group.question,
            questionVisible = row.group.questionVisible,
            tags = row.tags.map { BookingReservationMapper.toPelraVanFilterTagDomainModel(it as com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB) },
        )
    }
}

/**
 * observePendingMeetings$1, observeAcceptedMeetings$2, observeAcceptedMeetingsFromEvent$2: stored
 * meetings with their users (a meeting whose user row is missing is left out).
 */
internal object PelraVanMeetingsToDomain : Function1<List<PelraVanMeetingWithUsersDB>, List<PelraVanMeetingDomainModel>> {
    override fun invoke(rows: List<PelraVanMeetingWithUsersDB>) = rows.mapNotNull { row ->
        val inviter = row.fromUser.firstOrNull() as com.quaderel.data.database.model.user.UserDB?
        val invitee = row.toUser.firstOrNull() as com.quaderel.data.database.model.user.UserDB?
        if (inviter == null || invitee == null) return@mapNotNull null
        val meeting = row.meeting
        PelraVanMeetingDomainModel(
            id = meeting.id,
            componentId = meeting.componentId,
            status = meeting.status,
            startTimestamp = meeting.startTimestamp,
            endTimestamp = meeting.endTimestamp,
            inviter = BookingReservationMapper.toDomainUser(inviter),
            invitee = BookingReservationMapper.toDomainUser(invitee),
            message = meeting.message,
            placeTag = meeting.place?.let { PelraVanPlaceTagDomainModel(it.id, it.colorHex, it.title, 0) },
            place = meeting.customPlaceName,
            componentType = meeting.pelraVanType,
        )
    }
}

/**
 * observeAcceptedMeetings$1, observeAcceptedMeetingsFromEvent$1, observeEventDaysWithSessions$1:
 * the ids of the event's stored components.
 */
internal object PelraVanComponentIds : Function1<List<ComponentDB>, Set<Int>> {
    override fun invoke(components: List<ComponentDB>): Set<Int> = components.mapTo(LinkedHashSet()) { it.id }
}

/** observeEventDaysWithSessions$2: the component's meeting sessions in time order. */
internal object PelraVanSessionsInTimeOrder : Function1<List<PelraVanMeetingSessionDB>, List<PelraVanMeetingSessionDB>> {
    override fun invoke(sessions: List<PelraVanMeetingSessionDB>) = sessions.sortedWith(compareBy({ it.startTime }, { it.order }))
}

/** observeEventDaysWithSessions$3: the sessions by event day, days in date order. */
internal class PelraVanSessionsByDay(private val storage: PelraVanStorage) :
    Function1<List<PelraVanMeetingSessionDB>, Map<EventDayDB, List<PelraVanMeetingSessionDB>>> {
    override fun invoke(sessions: List<PelraVanMeetingSessionDB>) =
        sessions.groupBy { it.day }.toSortedMap(compareBy { it.date })
}

/** getComponentForMeeting$1: the meeting's stored component. */
internal object PelraVanComponentToDomain : Function1<ComponentDB, ComponentDomainModel> {
    override fun invoke(component: ComponentDB) = ComponentDomainModel(
        id = component.id,
        eventId = component.eventId,
        title = component.label,
        type = component.componentName,
        order = component.order.toDouble(),
        isDefault = component.isDefault,
        isVisibleInApp = component.isVisibleInApp,
        additionalInfo = ServiceMapper.jsonToMap(component.additionalInfoJson) as Map<String, Any?>?,
        uuid = component.uuid,
        icon = ComponentIconDomainModel(uuid = component.icon?.uuid ?: 0, url = component.icon?.url.orEmpty()),
    )
}

/** isComponentDataLoaded$1: whether any meeting session of the component is stored. */
internal object PelraVanAnyStored : Function1<List<*>, Boolean> {
    override fun invoke(rows: List<*>): Boolean = rows.isNotEmpty()
}
