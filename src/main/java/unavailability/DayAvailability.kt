package unavailability

import calendar.SelectedDay
import scheduleitem.UnavailabilityItem

/**
 * One event day with the user's unavailable ranges on it (UnavailabilityStorage.observeUnavailability;
 * the availability screen destructures it as (day, unavailability) and copies it with new ranges).
 */
data class DayAvailability(
    @JvmField val day: SelectedDay,
    @JvmField val unavailability: List<UnavailabilityItem>,
)
