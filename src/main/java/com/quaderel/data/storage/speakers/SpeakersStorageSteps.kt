/*
 * Holds the steps SpeakersStorage chains onto its Rx requests and the SQL reads behind its
 * observers. Loading one speaker writes it with SpeakersStorageLoadSpeaker1;
 * SpeakersStorageLoadSpeaker2 then reads it back by id, so that pair only works in that order.
 * searchSpeakers reuses the read-back on rows already stored, and SpeakersStorageLoadSpeakers1
 * swaps a component's whole speaker list. SpeakersStorageQueries builds domain models straight
 * from cursors, and RxRoom reruns its callables when a table in TABLES changes.
 */
package com.quaderel.data.storage.speakers

import com.quaderel.data.mapper.BookingReservationMapper
import com.quaderel.domain.speakers.SpeakerDomainModel
import speaker.SpeakerWithDetails
import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import app.db.model.AttachmentDB
import com.quaderel.data.database.RoomDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.speakers.SpeakerResponse
import speakeritems.SpeakerCategoryDomainModel
import java.util.concurrent.Callable

// The steps SpeakersStorage chains behind its requests, one class each, named after the method
// and step.

/** Stores the loaded speaker and its details (a stored speaker is updated in place). */
internal class SpeakersStorageLoadSpeaker1(private val storage: SpeakersStorage) : (SpeakerWithDetails) -> Unit {
    override fun invoke(speaker: SpeakerWithDetails) {
        // One transaction writes the speaker row and its details row together. If these writes
        // leave no row for the id, the read-back in SpeakersStorageLoadSpeaker2 throws
        // IllegalStateException.
        storage.roomDB.runInTransaction {
            storage.speakerDao.update(listOf(speaker.speakerDB))
            storage.speakerDao.updateDetails(listOf(speaker.speakerDetailsDB))
        }
    }
}

/** The stored speaker of the load, as the profile shows it. */
internal class SpeakersStorageLoadSpeaker2(private val storage: SpeakersStorage) : (SpeakerWithDetails) -> SpeakerDomainModel {
    override fun invoke(loaded: SpeakerWithDetails): SpeakerDomainModel {
        // Only the loaded id is used; every value comes from the stored rows.
        // SpeakersStorageQueries.speaker maps the same fields from a cursor, so a new field needs
        // adding in both places.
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

/** Replaces the stored speakers of the component with the loaded ones (rows and details). */
internal class SpeakersStorageLoadSpeakers1(private val storage: SpeakersStorage, private val componentId: Int) :
    (List<SpeakerResponse>) -> Boolean {
    override fun invoke(response: List<SpeakerResponse>): Boolean {
        // Mapping runs before the transaction, so a response that fails to map leaves the stored
        // speakers untouched.
        val loaded = response.map { RestModelMapper.toSpeakerWithDetails(it) }
        storage.roomDB.runInTransaction {
            val ids = loaded.map { it.speakerDB.id }
            val placeholders = ids.joinToString(",") { "?" }
            // Speakers of the component missing from the response are deleted. Ids a and b give
            // the clause AND speaker_id NOT IN (?,?), bound as componentId, a, b in that order. An
            // empty response adds no clause and deletes every speaker of the component.
            val stale = if (ids.isEmpty()) "" else " AND speaker_id NOT IN ($placeholders)"
            storage.roomDB.openHelper.writableDatabase.execSQL(
                "DELETE FROM speakers WHERE speakerComponentId = ?$stale", (listOf<Any>(componentId) + ids).toTypedArray()
            )
            // The updates run after the delete in the same transaction, so the removals and the
            // new rows commit together.
            storage.speakerDao.update(loaded.map { it.speakerDB })
            storage.speakerDao.updateDetails(loaded.map { it.speakerDetailsDB })
        }
        // Always true; a failed write reaches the caller as an error of the Single.
        return true
    }
}

/** The speakers queries of SpeakersStorage (speakers with their details, when stored). */
internal object SpeakersStorageQueries {

    /**
     * RxRoom reruns the queries when any of these tables changes. A query that reads another table
     * needs that table added here, or changes to it will not re-emit.
     */
    @JvmField
    val TABLES = arrayOf("speakers", "speaker_details", "speaker_categories", "session_speaker_join")

    /**
     * speaker reads these columns by name, including the speaker_order alias, so a rename here
     * must be matched there.
     */
    private const val COLUMNS = "speakers.speaker_id, speakers.speakerComponentId, speakers.`order` AS speaker_order," +
        " speakers.firstName, speakers.lastName, speakers.vip, speakers.position, speakers.company, speakers.attachment_id," +
        " speakers.attachment_fileUrl, speakers.attachment_thumbnail200Url, speakers.attachment_thumbnail750Url," +
        " speakers.attachment_contentType, speakers.attachment_height, speakers.attachment_width, speakers.attachment_size," +
        " speaker_details.email, speaker_details.country, speaker_details.biography, speaker_details.phoneNumber," +
        " speaker_details.facebookProfile, speaker_details.twitterProfile, speaker_details.linkedInProfile," +
        " speaker_details.youtubeProfile, speaker_details.instagramProfile, speaker_details.showPublicData"

    /**
     * The LEFT JOIN keeps speakers without a details row, with their detail fields null; lastName
     * orders speakers whose order is equal.
     */
    fun componentSpeakers(db: RoomDB, componentId: Int) = Callable<List<SpeakerDomainModel>> {
        read(db, "SELECT $COLUMNS FROM speakers LEFT JOIN speaker_details ON speaker_details.speakerId = speakers.speaker_id" +
            " WHERE speakers.speakerComponentId = ? ORDER BY speakers.`order`, speakers.lastName", componentId) { speaker(it) }
    }

    /**
     * Can give zero or more rows; getStoredSpeaker keeps only the first.
     */
    fun speakerById(db: RoomDB, speakerId: String) = Callable<List<SpeakerDomainModel>> {
        read(db, "SELECT $COLUMNS FROM speakers LEFT JOIN speaker_details ON speaker_details.speakerId = speakers.speaker_id" +
            " WHERE speakers.speaker_id = ?", speakerId) { speaker(it) }
    }

    fun sessionSpeakerCategories(db: RoomDB, sessionId: Int) = Callable<List<SpeakerCategoryDomainModel>> {
        // The INNER JOINs drop session links whose speaker or category is not stored, and only
        // categories with visibleInDetails set remain. Sorting keeps each category's rows
        // adjacent, and groupBy keeps its keys in first-seen order. Rows (2, Hosts, A), (2, Hosts,
        // B) and (5, Panel, C) become Hosts with A and B, then Panel with C; no rows give an empty
        // list.
        read(db, "SELECT $COLUMNS, speaker_categories.id AS category_id, speaker_categories.title AS category_title" +
            " FROM session_speaker_join INNER JOIN speakers ON speakers.speaker_id = session_speaker_join.speakerId" +
            " INNER JOIN speaker_categories ON speaker_categories.id = session_speaker_join.speakerCategoryId" +
            " LEFT JOIN speaker_details ON speaker_details.speakerId = speakers.speaker_id" +
            " WHERE session_speaker_join.sessionId = ? AND speaker_categories.visibleInDetails = 1" +
            " ORDER BY speaker_categories.`order`, speaker_categories.id, session_speaker_join.`order`", sessionId) { cursor ->
            Triple(cursor.getInt(cursor.getColumnIndexOrThrow("category_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("category_title")), speaker(cursor))
        }.groupBy { it.first to it.second }.map { (category, rows) ->
            SpeakerCategoryDomainModel(category.first, category.second, rows.map { it.third })
        }
    }

    /**
     * Runs synchronously on the caller's thread, with arg bound to the single placeholder. The
     * cursor is closed even when a row mapping throws.
     */
    private fun <T> read(db: RoomDB, sql: String, arg: Any, row: (Cursor) -> T): List<T> {
        val cursor = db.query(SimpleSQLiteQuery(sql, arrayOf<Any>(arg)))
        try {
            val rows = mutableListOf<T>()
            while (cursor.moveToNext()) rows.add(row(cursor))
            return rows
        } finally {
            cursor.close()
        }
    }

    private fun speaker(c: Cursor): SpeakerDomainModel {
        // text gives null for SQL NULL, which covers the detail columns of a speaker without a
        // details row.
        fun text(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
        fun int(name: String) = c.getInt(c.getColumnIndexOrThrow(name))
        // The attachment is built only when attachment_id is not NULL; otherwise the mapper gets
        // null.
        val attachment = if (text("attachment_id") == null) null else AttachmentDB(
            int("attachment_id"), text("attachment_fileUrl"), text("attachment_thumbnail200Url"), text("attachment_thumbnail750Url"),
            text("attachment_contentType"), int("attachment_height"), int("attachment_width"),
            c.getDouble(c.getColumnIndexOrThrow("attachment_size"))
        )
        // A NULL speaker_id, firstName or lastName makes !! throw NullPointerException.
        // showPublicData is read as text: 0 gives false, any other value gives true, and NULL, as
        // without details, gives null.
        return SpeakerDomainModel(
            id = text("speaker_id")!!,
            componentId = int("speakerComponentId"),
            order = int("speaker_order"),
            firstName = text("firstName")!!,
            lastName = text("lastName")!!,
            email = text("email"),
            vip = int("vip") != 0,
            avatarAttachment = BookingReservationMapper.toDomainAttachment(attachment),
            position = text("position"),
            company = text("company"),
            country = text("country"),
            biography = text("biography"),
            phoneNumber = text("phoneNumber"),
            facebookProfile = text("facebookProfile"),
            twitterProfile = text("twitterProfile"),
            linkedInProfile = text("linkedInProfile"),
            youtubeProfile = text("youtubeProfile"),
            instagramProfile = text("instagramProfile"),
            showContactDetails = text("showPublicData")?.let { it != "0" },
        )
    }
}
