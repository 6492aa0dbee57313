package rating

/** The session whose stored rating answers GetAgendaBrileTiaUseCase reads. */
data class GetAgendaSessionRatingParams(
    @JvmField val sessionId: Int,
)
