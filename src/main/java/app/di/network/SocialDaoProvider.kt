package app.di.network

import app.di.module.ModuleDatabase
import com.quaderel.data.database.RoomDB
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Provides the DAO selected by [pos] from the Room database.
 */
class SocialDaoProvider(
    val module: ModuleDatabase,
    val roomDbProvider: Provider<RoomDB>,
    val pos: Int
) : Factory<Any> {

    /**
     * Each call fetches the database from the provider and returns the DAO for pos.
     */
    override fun get(): Any {
        val db = roomDbProvider.get()

        // Any pos outside 0..28, negatives included, falls through to ticketStatusDao. Reordering
        // these cases changes which DAO every existing pos receives.
        return when (pos) {
            0 -> db.socialMediaDao
            1 -> db.socialMediaLinkDao
            2 -> db.quizSyncDao
            3 -> db.speakerSettingsDao
            4 -> db.surveyDao
            5 -> db.surveySettingsDao
            6 -> db.sessionTicketDao
            7 -> db.scheduleDao
            8 -> db.speakerDao
            9 -> db.productDao
            10 -> db.productMessageDao
            11 -> db.productLinkDao
            12 -> db.scheduleSettingsDao
            13 -> db.eventIndexDao
            14 -> db.bralaVoDao
            15 -> db.friendDao
            16 -> db.friendRequestDao
            17 -> db.inboxMessageDao
            18 -> db.inboxDao
            19 -> db.inboxThreadUserJoinDao
            20 -> db.sessionAttendanceDao
            21 -> db.notificationDao
            22 -> db.pollDao
            23 -> db.pollSettingsDao
            24 -> db.pollProfileDao
            25 -> db.ticketDao
            26 -> db.ticketSettingsDao
            27 -> db.ticketProfileDao
            28 -> db.ticketHistoryDao
            else -> db.ticketStatusDao
        }

    }

}
