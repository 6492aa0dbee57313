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
class DatabaseDaoProvider(
    val module: ModuleDatabase,
    val roomDbProvider: Provider<RoomDB>,
    val pos: Int
) : Factory<Any> {

    /**
     * Returns Any because the DAOs have unrelated types, so the caller must cast the result to the
     * DAO type that matches its pos.
     */
    override fun get(): Any {
        // The database is requested from the provider on every call, before pos is examined.
        val db = roomDbProvider.get()

        // Any pos outside 0..28, negatives included, falls through to privarioDao. Reordering
        // these cases changes which DAO every existing pos receives.
        return when (pos) {
            // For example, pos 4 yields pelraVanFilterGroupComponentJoinDao, while pos 29 or -1
            // both yield privarioDao.
            0 -> db.profileDao
            1 -> db.settingsDao
            2 -> db.scheduleDao
            3 -> db.activityDao
            4 -> db.pelraVanFilterGroupComponentJoinDao
            5 -> db.pelraVanFilterGroupDao
            6 -> db.pelraVanFilterTagDao
            7 -> db.meetingAttendeeDao
            8 -> db.meetingRoomDao
            9 -> db.checkInAgendaTicketDao
            10 -> db.checkInEventTicketDao
            11 -> db.exhibitorContactDao
            12 -> db.speakerDetailDao
            13 -> db.exhibitorFavoriteDao
            14 -> db.eventCouponCategoryDao
            15 -> db.eventCouponCategoryExhibitorJoinDao
            16 -> db.photoTagDao
            17 -> db.speakerSessionDao
            18 -> db.calendarEventDao
            19 -> db.quizAnswerDao
            20 -> db.ticketOrderDao
            21 -> db.chatDao
            22 -> db.mapDao
            23 -> db.locationMapDao
            24 -> db.locationDao
            25 -> db.interactiveMapShapeDao
            26 -> db.leadScanDao
            27 -> db.voteOptionDao
            28 -> db.leadScanFormFieldTypeDao
            else -> db.privarioDao
        }

    }

}
