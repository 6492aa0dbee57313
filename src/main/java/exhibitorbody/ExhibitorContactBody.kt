package exhibitorbody

/** An exhibitor's contact user of an event, by the user's identity token. */
data class ExhibitorContactBody(
    @JvmField val eventId: Int,
    @JvmField val userId: String,
)
