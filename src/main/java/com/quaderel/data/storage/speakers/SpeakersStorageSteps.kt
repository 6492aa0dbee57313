package com.quaderel.data.storage.speakers

import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.domain.speakers.SpeakerDomainModel
import speaker.SpeakerWithDetails

// The steps SpeakersStorage chains behind its requests, one class each, named after the method
// and step.

/** Stores the loaded speaker and its details (a stored speaker is updated in place). */
internal class SpeakersStorageLoadSpeaker1(private val storage: SpeakersStorage) : (SpeakerWithDetails) -> Unit {
    override fun invoke(speaker: SpeakerWithDetails) {
        storage.roomDB.runInTransaction {
            storage.speakerDao.update(listOf(speaker.speakerDB))
            storage.speakerDao.updateDetails(listOf(speaker.speakerDetailsDB))
        }
    }
}

/** The stored speaker of the load, as the profile shows it. */
internal class SpeakersStorageLoadSpeaker2(private val storage: SpeakersStorage) : (SpeakerWithDetails) -> SpeakerDomainModel {
    override fun invoke(loaded: SpeakerWithDetails): SpeakerDomainModel {
        val stored = storage.speakerDao.getSpeakerWithDetails(loaded.speakerDB.id)
            ?: throw IllegalStateException("speaker ${loaded.speakerDB.id} is not stored")
        val speaker = stored.speakerDB
        val details = stored.speakerDetailsDB
        return SpeakerDomainModel(
            id = speaker.id,
            componentId = speaker.speakerComponentId,
            order = speaker.order,
            firstName = speaker.firstName,
            lastName = speaker.lastName,
            email = details.email,
            vip = speaker.vip,
            avatarAttachment = BookingReservationMapper.toDomainAttachment(speaker.attachment),
            position = speaker.position,
            company = speaker.company,
            country = details.country,
            biography = details.biography,
            phoneNumber = details.phoneNumber,
            facebookProfile = details.facebookProfile,
            twitterProfile = details.twitterProfile,
            linkedInProfile = details.linkedInProfile,
            youtubeProfile = details.youtubeProfile,
            instagramProfile = details.instagramProfile,
            showContactDetails = details.showPublicData,
        )
    }
}
