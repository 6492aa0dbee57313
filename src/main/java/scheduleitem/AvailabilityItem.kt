package scheduleitem

import calendar.SelectedDay

/**
 * A free slot of one event day, as the availability range bar edits it: from [start] to [end], in
 * milliseconds since the epoch.
 */
data class AvailabilityItem(
    @JvmField val day: SelectedDay,
    @JvmField val start: Long,
    @JvmField val end: Long,
)
