package com.quaderel.app.ui.global.search

import android.os.Parcel
import android.os.Parcelable
import com.quaderel.app.ui.event.attendees.AttendeesSource
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

/**
 * What the search screen searches, handed to it as the "EXTRA_SEARCH_CONFIG" extra. [searchType]
 * is the request code the caller starts the search with (its result comes back under it) and
 * picks the search box hint. A config is parcelled as its serialized form; the one CREATOR of this
 * base serves every kind (Parcel looks the field up through the superclasses).
 */
sealed class SearchConfig(val searchType: Int) : Parcelable, Serializable {

    object DashboardSearchConfig : SearchConfig(419)

    /** A "see all" list of the dashboard: events of the list [typeId]. */
    data class SeeAllEventsSearchConfig(val typeId: Int?) : SearchConfig(420)

    object EventsNearYouSearchConfig : SearchConfig(421)

    object FriendsSearchConfig : SearchConfig(423)

    /** Exhibitors of a component; [initialSearch] is a phrase searched at once (a tag's name). */
    data class ExhibitorSearchConfig(val componentId: Int, val initialSearch: String?) : SearchConfig(425)

    object GeneralScheduleSearchConfig : SearchConfig(427)

    object MyScheduleSearchConfig : SearchConfig(428)

    object MyEventsSearchConfig : SearchConfig(429)

    data class JalveTecSearchConfig(val componentId: Int, val eventColors: EventColorsDomainModel) : SearchConfig(431)

    data class SpeakersSearchConfig(val componentId: Int) : SearchConfig(435)

    data class VenuesSearchConfig(val componentId: Int) : SearchConfig(436)

    data class ResourcesSearchConfig(val componentId: Int, val eventId: Int, val showAll: Boolean) : SearchConfig(437)

    data class AttendeesSearchConfig(val source: AttendeesSource) : SearchConfig(438)

    data class InteractiveMapSearchConfig(val componentId: Int) : SearchConfig(439)

    object TicketReservationSearchConfig : SearchConfig(440)

    data class UserCheckInSearchConfig(val source: CheckInUserSourceDomainModel) : SearchConfig(441)

    data class PartnersSearchConfig(val componentId: Int) : SearchConfig(442)

    data class ComponentAttendeesSearchConfig(val eventId: Int, val componentId: Int) : SearchConfig(443)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchConfig> = object : Parcelable.Creator<SearchConfig> {
            override fun createFromParcel(source: Parcel): SearchConfig = source.readSerializable() as SearchConfig

            override fun newArray(size: Int): Array<SearchConfig?> = arrayOfNulls(size)
        }
    }
}
