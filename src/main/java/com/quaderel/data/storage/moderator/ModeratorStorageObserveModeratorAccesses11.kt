/*
 * Pairs the latest exhibitor list and speaker list into one EventResult, exhibitors first, with no
 * filtering or reordering here.
 */
package com.quaderel.data.storage.moderator

import com.quaderel.data.database.model.exhibitors.ExhibitorDB
import com.quaderel.data.database.model.speaker.SpeakerDB
import result.EventResult

/** observeModeratorAccesses: the moderated exhibitors and speakers together. */
object ModeratorStorageObserveModeratorAccesses11 : (List<ExhibitorDB>, List<SpeakerDB>) -> EventResult {
    override fun invoke(exhibitors: List<ExhibitorDB>, speakers: List<SpeakerDB>): EventResult = EventResult(exhibitors, speakers)
}
