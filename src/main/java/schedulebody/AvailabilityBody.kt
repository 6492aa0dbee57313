package schedulebody

import calendar.SelectedDay
import scheduleitem.AvailabilityItem

/** The free slots of one event day, with the event's time zone id (to find the day's range). */
data class AvailabilityBody(
    @JvmField val items: List<AvailabilityItem>,
    @JvmField val day: SelectedDay,
    @JvmField val timeZone: String,
)
