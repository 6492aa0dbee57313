package sync

import com.quaderel.data.database.model.resources.ResourceCategoryDB
import com.quaderel.data.database.model.resources.ResourceDB

/**
 * The fetched rows of a resources component, ready to store: its categories and their resources.
 */
data class ResourceChanges(
    @JvmField val categories: List<ResourceCategoryDB>,
    @JvmField val resources: List<ResourceDB>,
)
