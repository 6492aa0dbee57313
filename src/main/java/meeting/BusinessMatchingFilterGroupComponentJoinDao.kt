package meeting

import androidx.room.RoomDatabase
import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB

/**
 * Room DAO of RoomDB.pelraVanFilterGroupComponentJoinDao: the meeting_filter_groups_component_joins
 * rows (which filter groups a component uses). Kotlin, as PelraVanFilterReplacer calls it with
 * named arguments.
 */
abstract class BusinessMatchingFilterGroupComponentJoinDao(@JvmField val db: RoomDatabase) {

    /** Ids of the filter groups joined to the component. */
    abstract fun selectFiltersGroupFromComponent(componentId: Int): List<Int>

    /** Removes the component's joins to the given groups. */
    abstract fun deleteComponentFiltersByGroupIds(componentId: Int, groupsIds: List<Int>)

    /** Inserts the joins; a join already stored is kept (INSERT OR IGNORE). */
    abstract fun insert(joins: List<PelraVanFilterGroupComponentJoinDB>)
}
