/*
 * Brings an event's stored filter groups, tags and component-to-group joins in line with an insert
 * model. Local groups, tags and joins absent from the model are deleted first, then the model's
 * groups and tags are inserted. Its joins are inserted last, and only those whose component is
 * stored for the event. It runs as a Runnable with the storage, event id and model given at
 * construction.
 */
package pelravan.sync

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupComponentJoinDB
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.storage.pelravan.PelraVanStorage
import ixlebex.PelraVanFilterGroupsInsertModel

class PelraVanFilterReplacer(
    private val storage: PelraVanStorage,
    private val eventId: Int,
    private val insertModel: PelraVanFilterGroupsInsertModel
) : Runnable {

    override fun run() {
        val newGroups = insertModel.groups
        val newTags = insertModel.tags

        val groupIdsLocal = storage.filterGroupDao.selectIDsByEventId(eventId)
        val groupIdsAPI = newGroups.map { it.id }
        // Collection minus drops every element present in the model, e.g. local [1,2,3] minus API
        // [2,3] leaves [1] to delete.
        val groupIdsToDelete = groupIdsLocal - groupIdsAPI

        storage.filterGroupDao.deleteAllByIDs(groupIdsToDelete)

        // Stale tags of every group are collected first and removed with a single delete
        val tagIdsToDelete = ArrayList<Int>()
        // Only groups that have at least one incoming tag are compared, so a group with no tags in
        // the model keeps its local tags.
        newTags
            .groupBy { it.pelraVanFilterGroupId }
            .forEach { (groupId, tagsFromGroup) ->
                val tagIdsLocal = storage.filterTagDao.selectTagIDsByFilterGroupId(groupId)
                val tagIdsAPI = tagsFromGroup.map { it.id }
                tagIdsToDelete.addAll(tagIdsLocal - tagIdsAPI)
            }

        storage.filterTagDao.deleteAllByTagIds(tagIdsToDelete)

        val joins = insertModel.componentGroupJoins

        joins
            .map { it.componentId }
            .distinct()
            .forEach { componentId ->
                val filtersFromComponentAPI = joins.filter { it.componentId == componentId }
                val groupIdsAPI = filtersFromComponentAPI.map { it.pelraVanFilterGroupId }

                val filtersFromComponentLocal =
                    storage.filterDao.selectFiltersGroupFromComponent(componentId)
                // Groups linked locally to this component but not in the model's joins for it.
                val groupIdsToDelete = filtersFromComponentLocal - groupIdsAPI


                // The delete is skipped when the component has nothing stale.
                if (groupIdsToDelete.isNotEmpty()) {
                    storage.filterDao.deleteComponentFiltersByGroupIds(
                        componentId = componentId,
                        groupsIds = groupIdsToDelete
                    )
                }
            }


        // Inserts come after all deletions, so the model's rows are not removed by the steps
        // above.
        storage.filterGroupDao.insert(newGroups)
        storage.filterTagDao.insert(newTags)

        val localComponents = storage
            .componentDao
            .getComponentsByEventId(eventId)

        // Only joins pointing at a component stored for this event are inserted
        storage
            .filterDao
            .insert(
                joins.filter { join ->
                    localComponents.any { it.id == join.componentId }
                }
            )
    }
}
