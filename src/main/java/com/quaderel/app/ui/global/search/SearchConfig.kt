/*
 * Gives every search of the app a single parcelable value: an object for a search that carries no
 * data, and a data class for one tied to a component, event, type or source. writeToParcel stores
 * the runtime class name and the list from fields(); createFromParcel reads both back in the same
 * order and rebuilds the kind by matching the name. Adding a kind needs three matching steps: a
 * subclass with its own request code, a fields() override listing the constructor values in order,
 * and a CREATOR branch that casts them back by index. Each of the current subclasses has such a
 * branch, and no two share a request code.
 */
package com.quaderel.app.ui.global.search

import android.os.Parcel
import android.os.Parcelable
import com.quaderel.app.ui.event.attendees.AttendeesSource
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel

/**
 * What the search screen searches, handed to it as the "EXTRA_SEARCH_CONFIG" extra. [searchType]
 * is the request code the caller starts the search with (its result comes back under it) and
 * picks the search box hint. A config is parcelled as its kind's name and its fields; the one
 * CREATOR of this base serves every kind (Parcel looks the field up through the superclasses).
 */
sealed class SearchConfig(val searchType: Int) : Parcelable {

    /** The kind's fields in constructor order, as it is parcelled. */
    protected open fun fields(): List<Any?> = emptyList()

    /**
     * Objects carry no fields, so they keep the empty fields() and parcel as their name alone.
     */
    object DashboardSearchConfig : SearchConfig(419)

    /** A "see all" list of the dashboard: events of the list [typeId]. */
    data class SeeAllEventsSearchConfig(val typeId: Int?) : SearchConfig(420) {
        // typeId may be null; it is written as null and read back with an Int? cast.
        override fun fields(): List<Any?> = listOf(typeId)
    }

    object EventsNearYouSearchConfig : SearchConfig(421)

    object FriendsSearchConfig : SearchConfig(423)

    /** Exhibitors of a component; [initialSearch] is a phrase searched at once (a tag's name). */
    data class ExhibitorSearchConfig(val componentId: Int, val initialSearch: String?) : SearchConfig(425) {
        /**
         * Written in the order componentId, initialSearch, which CREATOR reads back as indexes 0
         * and 1.
         */
        override fun fields(): List<Any?> = listOf(componentId, initialSearch)
    }

    object GeneralScheduleSearchConfig : SearchConfig(427)

    object MyScheduleSearchConfig : SearchConfig(428)

    object MyEventsSearchConfig : SearchConfig(429)

    /**
     * eventColors must be a value Parcel.writeList can write; otherwise writing throws.
     */
    data class JalveTecSearchConfig(val componentId: Int, val eventColors: EventColorsDomainModel) : SearchConfig(431) {
        override fun fields(): List<Any?> = listOf(componentId, eventColors)
    }

    data class SpeakersSearchConfig(val componentId: Int) : SearchConfig(435) {
        override fun fields(): List<Any?> = listOf(componentId)
    }

    data class VenuesSearchConfig(val componentId: Int) : SearchConfig(436) {
        override fun fields(): List<Any?> = listOf(componentId)
    }

    /**
     * The order componentId, eventId, showAll must match CREATOR's indexes 0, 1 and 2, because
     * each is cast by position.
     */
    data class ResourcesSearchConfig(val componentId: Int, val eventId: Int, val showAll: Boolean) : SearchConfig(437) {
        override fun fields(): List<Any?> = listOf(componentId, eventId, showAll)
    }

    /**
     * The source must be a value Parcel.writeList can write, and CREATOR must be able to read it
     * back.
     */
    data class AttendeesSearchConfig(val source: AttendeesSource) : SearchConfig(438) {
        override fun fields(): List<Any?> = listOf(source)
    }

    data class InteractiveMapSearchConfig(val componentId: Int) : SearchConfig(439) {
        override fun fields(): List<Any?> = listOf(componentId)
    }

    object TicketReservationSearchConfig : SearchConfig(440)

    data class UserCheckInSearchConfig(val source: CheckInUserSourceDomainModel) : SearchConfig(441) {
        override fun fields(): List<Any?> = listOf(source)
    }

    data class PartnersSearchConfig(val componentId: Int) : SearchConfig(442) {
        override fun fields(): List<Any?> = listOf(componentId)
    }

    /**
     * eventId comes before componentId here; both are Int, so swapping them in one place and not
     * the other would not fail but would mix the ids up.
     */
    data class ComponentAttendeesSearchConfig(val eventId: Int, val componentId: Int) : SearchConfig(443) {
        override fun fields(): List<Any?> = listOf(eventId, componentId)
    }

    /**
     * Nothing is parcelled that holds a file descriptor, so no flags are needed.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name of the actual subclass, for example the nested class name of
        // SpeakersSearchConfig; renaming a kind changes what is stored, and parcels written under
        // the old name will no longer read.
        dest.writeString(javaClass.name)
        // writeList tags each value with its type, so a boxed Int, String, Boolean, null or
        // parcelable comes back as the same type.
        dest.writeList(fields())
    }

    companion object {
        /**
         * A static field, so the Android Parcel code can find CREATOR on this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchConfig> = object : Parcelable.Creator<SearchConfig> {
            // The raw list from readList is used untyped, and each branch casts its own items.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): SearchConfig {
                // A null or unfamiliar name falls to the else branch and throws.
                val kind = source.readString()
                // Uses the class loader of SearchConfig so that parcelable fields of app classes
                // can be loaded.
                val f = ArrayList<Any?>().also { source.readList(it as MutableList<Any?>, SearchConfig::class.java.classLoader) }
                // Objects come back as the same instance, so equality checks by identity still
                // hold; for example, SpeakersSearchConfig(5) parcels as its name plus [5] and
                // reads back as SpeakersSearchConfig(5).
                return when (kind) {
                    DashboardSearchConfig::class.java.name -> DashboardSearchConfig
                    // The nullable cast accepts the null a SeeAllEventsSearchConfig with no type
                    // writes.
                    SeeAllEventsSearchConfig::class.java.name -> SeeAllEventsSearchConfig(f[0] as Int?)
                    EventsNearYouSearchConfig::class.java.name -> EventsNearYouSearchConfig
                    FriendsSearchConfig::class.java.name -> FriendsSearchConfig
                    ExhibitorSearchConfig::class.java.name -> ExhibitorSearchConfig(f[0] as Int, f[1] as String?)
                    GeneralScheduleSearchConfig::class.java.name -> GeneralScheduleSearchConfig
                    MyScheduleSearchConfig::class.java.name -> MyScheduleSearchConfig
                    MyEventsSearchConfig::class.java.name -> MyEventsSearchConfig
                    // A field of another type fails here with a ClassCastException.
                    JalveTecSearchConfig::class.java.name -> JalveTecSearchConfig(f[0] as Int, f[1] as EventColorsDomainModel)
                    SpeakersSearchConfig::class.java.name -> SpeakersSearchConfig(f[0] as Int)
                    VenuesSearchConfig::class.java.name -> VenuesSearchConfig(f[0] as Int)
                    // Reads the indexes in the order ResourcesSearchConfig.fields() wrote them.
                    ResourcesSearchConfig::class.java.name -> ResourcesSearchConfig(f[0] as Int, f[1] as Int, f[2] as Boolean)
                    AttendeesSearchConfig::class.java.name -> AttendeesSearchConfig(f[0] as AttendeesSource)
                    InteractiveMapSearchConfig::class.java.name -> InteractiveMapSearchConfig(f[0] as Int)
                    TicketReservationSearchConfig::class.java.name -> TicketReservationSearchConfig
                    UserCheckInSearchConfig::class.java.name -> UserCheckInSearchConfig(f[0] as CheckInUserSourceDomainModel)
                    PartnersSearchConfig::class.java.name -> PartnersSearchConfig(f[0] as Int)
                    ComponentAttendeesSearchConfig::class.java.name -> ComponentAttendeesSearchConfig(f[0] as Int, f[1] as Int)
                    else -> throw IllegalArgumentException("Unknown search config $kind")
                }
            }

            // Needed for Parcelable arrays; its slots start out null.
            override fun newArray(size: Int): Array<SearchConfig?> = arrayOfNulls(size)
        }
    }
}
