/*
 * Converts a day's available time slots into the complementary unavailable blocks. Slots are first
 * sorted by start, and overlapping ones are merged using a stack. The whole day's timestamp range
 * then starts as one unavailable block. Each merged slot is cut out of every block it overlaps,
 * which splits, trims or removes that block.
 */
package com.quaderel.domain.unavailability.usecase

import app.time.AgendaDateFormatter
import schedulebody.AvailabilityBody
import scheduleitem.AvailabilityItem
import scheduleitem.UnavailabilityItem
import java.util.Stack

internal class AvailabilityToUnavailabilityTransform(
    private val useCase: TransformAvailabilityToUnavailabilityUseCase,
    private val availabilityBody: AvailabilityBody
) : (AvailabilityBody) -> List<UnavailabilityItem> {
    override fun invoke(domainBody: AvailabilityBody): List<UnavailabilityItem> {
        if (domainBody.items.isEmpty()) return listOf()

        val availabilities: MutableList<AvailabilityItem> = mutableListOf()
        val s = Stack<AvailabilityItem>()
        availabilityBody.items.sortedWith { o1, o2 ->
            o1.start.compareTo(o2.start)
        }.forEach {
            if (s.empty()) s.push(it)
            else {
                val top = s.pop()
                // Only slots that strictly overlap are merged; a slot starting exactly where the
                // previous one ends stays separate, e.g. 9–10 and 10–11 remain two slots.
                if (top.end > it.start) {
                    // The merged slot keeps the earlier start and the later end, e.g. 9–12 and
                    // 10–11 give 9–12.
                    val newItem = AvailabilityItem(top.day, top.start, maxOf(top.end, it.end))
                    s.push(newItem)
                } else {
                    s.push(top)
                    s.push(it)
                }
            }
        }
        // Popping reverses the order, so the merged slots come out latest first.
        while (!s.empty()) {
            availabilities.add(s.pop())
        }

        val range = AgendaDateFormatter.getTimestampRange(availabilityBody.day, availabilityBody.timeZone)
        // Starts with the whole day as one unavailable block with event id 0, and every block
        // created below also carries id 0.
        var identity = listOf(
            UnavailabilityItem(
                eventId = 0,
                start = range.first,
                end = range.second
            )
        )

        availabilities.forEach { availableItem ->
            val identityAux = mutableListOf<UnavailabilityItem>()
            identity.forEach {
                val connectedTimeRange = Pair(it.start, it.end)
                val availableRange = Pair(availableItem.start, availableItem.end)
                // Blocks the slot does not touch are kept unchanged, and a slot reaching past both
                // ends of a block matches no branch, so that block is dropped.
                if (AgendaDateFormatter.overlaps(connectedTimeRange, availableRange)) {
                    when {
                        // When the slot lies strictly inside the block, the block splits around
                        // it, e.g. block 8–18 minus slot 9–12 gives 8–9 and 12–18.
                        availableItem.start > it.start && availableItem.end < it.end -> {
                            identityAux.add(UnavailabilityItem(eventId = 0, start = it.start, end = availableItem.start))
                            identityAux.add(UnavailabilityItem(eventId = 0, start = availableItem.end, end = it.end))
                        }
                        // When the slot covers the block's start, only the tail after the slot's
                        // end is kept.
                        availableItem.start <= it.start && AgendaDateFormatter.isWithin(availableItem.end, connectedTimeRange) -> {
                            identityAux.add(UnavailabilityItem(eventId = 0, start = availableItem.end, end = it.end))
                        }
                        // When the slot covers the block's end, only the head before the slot's
                        // start is kept.
                        AgendaDateFormatter.isWithin(availableItem.start, connectedTimeRange) && availableItem.end >= it.end -> {
                            identityAux.add(UnavailabilityItem(eventId = 0, start = it.start, end = availableItem.start))
                        }
                        else -> {}
                    }
                } else
                    identityAux.add(it)
            }
            identity = identityAux
        }

        return identity
    }
}
