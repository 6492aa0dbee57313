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
     * Each call fetches the database from the provider and returns the DAO for pos.
     */
    override fun get(): Any {
        val db = roomDbProvider.get()

        // Any pos outside 0..28, negatives included, falls through to privarioDao. Reordering
        // these cases changes which DAO every existing pos receives.
        return when (pos) {
            0 -> db.activityDao
            1 -> db.activityLinkDao
            2 -> db.agendaDao
            3 -> db.bannerDao
            4 -> db.pelraVanDao
            5 -> db.pelraVanTagDao
            6 -> db.pelraVanSessionDao
            7 -> db.pelraVanUserDao
            8 -> db.pelraVanEventDao
            9 -> db.chatDao
            10 -> db.chatSyncDao
            11 -> db.chatMessageDao
            12 -> db.checkInDao
            13 -> db.chatUserDao
            14 -> db.exhibitorDao
            15 -> db.exhibitorSyncDao
            16 -> db.exhibitorMessageDao
            17 -> db.eventLinkDao
            18 -> db.eventSettingsDao
            19 -> db.eventDao
            20 -> db.quizDao
            21 -> db.galleryDao
            22 -> db.mapDao
            23 -> db.mapSyncDao
            24 -> db.mapMessageDao
            25 -> db.mapLinkDao
            26 -> db.partnerDao
            27 -> db.partnerLinkDao
            28 -> db.partnerTokenDao
            else -> db.privarioDao
        }

    }

}
