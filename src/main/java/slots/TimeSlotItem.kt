package slots

import matching.TimeSlot

/** A row of the meeting screen's time lists: a time, and whether it is the one chosen. */
sealed class TimeSlotItem {
    abstract val timeSlot: TimeSlot
    abstract val isSelected: Boolean
}

/** A time the session offers. */
data class RegularTimeSlot(override val timeSlot: TimeSlot, override val isSelected: Boolean) : TimeSlotItem()

/** The time the invitation being answered proposes: the other times' list opens to show it. */
data class SpecialTimeSlot(override val timeSlot: TimeSlot, override val isSelected: Boolean) : TimeSlotItem()
