package schedulebody

import calendar.SelectedDay
import scheduleitem.UnavailabilityItem

/** The unavailable times of one event day, with the event's time zone id (to find the day's range). */
data class UnavailabilityBody(
    @JvmField val items: List<UnavailabilityItem>,
    @JvmField val day: SelectedDay,
    @JvmField val timeZone: String,
)
