/*
 * Supplies one DAO from the Room database, chosen by the integer pos fixed at construction. Each
 * get() call fetches the database from roomDbProvider and maps pos to one DAO property, so one
 * instance always yields the same DAO kind.
 */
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
     * Returns Any because the DAOs have unrelated types, so the caller must cast the result to
     * match its pos.
     */
    override fun get(): Any {
        // The database is requested from the provider on every call, before pos is examined.
        val db = roomDbProvider.get()

        // Any pos outside 0..28, negatives included, falls through to quizResultDao. Reordering
        // these cases changes which DAO every existing pos receives.
        return when (pos) {
            // For example, pos 15 yields friendDao, and pos 30 yields quizResultDao.
            0 -> db.socialMediaDao
            1 -> db.socialMediaLinkDao
            2 -> db.quizQuestionDao
            3 -> db.chatMessageDao
            4 -> db.quizAppDao
            5 -> db.quizAppResultDao
            6 -> db.sessionTicketDao
            7 -> db.agendaRoomDao
            8 -> db.speakerDao
            9 -> db.agendaComponentDao
            10 -> db.agendaItemDao
            11 -> db.agendaNoteDao
            12 -> db.newsDao
            13 -> db.ticketDao
            14 -> db.bralaVoDao
            15 -> db.friendDao
            16 -> db.friendRequestDao
            17 -> db.inboxMessageDao
            18 -> db.inboxDao
            19 -> db.inboxThreadUserJoinDao
            20 -> db.sessionAttendanceDao
            21 -> db.notificationDao
            22 -> db.productDao
            23 -> db.productCategoryDao
            24 -> db.productOrderDao
            25 -> db.quizAppQuestionDao
            26 -> db.quizAppAnswerDao
            27 -> db.quizDao
            28 -> db.appSettingsDao
            else -> db.quizResultDao
        }

    }

}
