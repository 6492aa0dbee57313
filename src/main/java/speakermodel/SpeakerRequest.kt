package speakermodel

/** The speaker LoadSpeakerUseCase loads: its speakers component and its id (IPerson id, as text). */
data class SpeakerRequest(
    @JvmField val componentId: Int,
    @JvmField val speakerId: String,
)
