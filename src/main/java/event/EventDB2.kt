package event

import app.db.model.AttachmentDB

/**
 * The event display data embedded in notifications and ticket reservations (the event_* columns).
 * startDate and endDate are the server's date strings.
 */
data class EventDB2(
    @JvmField val id: Int,
    @JvmField val appId: Int,
    @JvmField val title: String,
    @JvmField val placeAddress: String,
    @JvmField val startDate: String,
    @JvmField val endDate: String,
    @JvmField val timezone: String,
    @JvmField val entranceWithTicket: Boolean,
    @JvmField val logo: AttachmentDB?,
)
