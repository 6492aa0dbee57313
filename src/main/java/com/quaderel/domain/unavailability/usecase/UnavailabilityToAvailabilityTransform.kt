/*
 * Converts a day's unavailable items into the free slots left in that day. The whole day range
 * starts as one available slot. Each item, in list order, is cut out of every slot it overlaps,
 * which can split, trim or drop that slot. Items are used as given, without sorting or merging.
 */
package com.quaderel.domain.unavailability.usecase

import app.time.AgendaDateFormatter
import schedulebody.UnavailabilityBody
import scheduleitem.AvailabilityItem
import scheduleitem.UnavailabilityItem

internal object UnavailabilityToAvailabilityTransform : (UnavailabilityBody) -> List<AvailabilityItem> {
    override fun invoke(domainBody: UnavailabilityBody): List<AvailabilityItem> {
        val dayTimeStampRange = AgendaDateFormatter.getTimestampRange(domainBody.day, domainBody.timeZone)
        val unavailabilities: List<UnavailabilityItem> = domainBody.items
        // With nothing unavailable, the whole day is a single available slot.
        if (unavailabilities.isEmpty()) return domainBody.day.let {
            listOf(
                AvailabilityItem(
                    day = it,
                    start = dayTimeStampRange.first,
                    end = dayTimeStampRange.second
                )
            )
        }

        var identity = listOf(
            AvailabilityItem(
                day = domainBody.day,
                start = dayTimeStampRange.first,
                end = dayTimeStampRange.second
            )
        )
        unavailabilities.forEach { unavailable ->
            val identityAux = mutableListOf<AvailabilityItem>()
            identity.forEach { available ->
                val availableRange = Pair(available.start, available.end)
                val unavailableRange = Pair(unavailable.start, unavailable.end)
                // Slots the item does not touch pass through unchanged, and an item reaching past
                // both ends of a slot matches no branch, so that slot is dropped.
                if (AgendaDateFormatter.overlaps(availableRange, unavailableRange)) {
                    when {
                        unavailable.start > available.start && unavailable.end < available.end -> {
                            // copy keeps the slot's day, e.g. slot 8–18 minus item 12–13 gives
                            // 8–12 and 13–18.
                            identityAux.add(available.copy(end = unavailable.start))
                            identityAux.add(available.copy(start = unavailable.end))
                        }
                        // When the item covers the slot's start and ends inside it, only the part
                        // after the item remains.
                        unavailable.start <= available.start && AgendaDateFormatter.isWithin(unavailable.end, availableRange) -> {
                            identityAux.add(available.copy(start = unavailable.end))
                        }
                        // When the item starts inside the slot and runs to or past its end, only
                        // the part before the item remains.
                        AgendaDateFormatter.isWithin(unavailable.start, availableRange) && unavailable.end >= available.end -> {
                            identityAux.add(available.copy(end = unavailable.start))
                        }
                        else -> {}
                    }
                } else
                    identityAux.add(available)
            }
            identity = identityAux
        }

        return identity
    }
}
