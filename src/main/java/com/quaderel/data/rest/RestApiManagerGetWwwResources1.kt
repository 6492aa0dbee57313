package com.quaderel.data.rest

import com.quaderel.data.database.model.resources.ResourceCategoryDB
import com.quaderel.data.database.model.resources.ResourceDB
import com.quaderel.data.rest.model.resources.ResourcesCategoryResponse
import com.quaderel.domain.resources.ResourceType
import sync.ResourceChanges

/**
 * The web resources of a component, as rows to store: categories keep the response order and
 * belong to [componentId]; each resource belongs to the category it came in.
 */
internal class RestApiManagerGetWwwResources1(private val componentId: Int) :
    Function1<List<ResourcesCategoryResponse>, ResourceChanges> {

    override fun invoke(response: List<ResourcesCategoryResponse>): ResourceChanges {
        val categories = mutableListOf<ResourceCategoryDB>()
        val resources = mutableListOf<ResourceDB>()
        response.forEach { category ->
            categories.add(
                ResourceCategoryDB(
                    id = category.id,
                    name = category.name,
                    eventComponentId = componentId,
                    order = category.order,
                    createdAt = category.createdAt,
                    updatedAt = category.updatedAt,
                )
            )
            category.resources.mapTo(resources) {
                ResourceDB(
                    id = it.id,
                    title = it.title,
                    resourcesCategoryId = category.id,
                    order = it.order,
                    resourceType = StoredResourceType(it.resourceType),
                    html = it.html,
                    css = it.css,
                    url = it.url,
                    createdAt = it.createdAt,
                    updatedAt = it.updatedAt,
                )
            }
        }
        return ResourceChanges(categories, resources)
    }

    /**
     * A resource kind by the server's value (the kinds get their own objects when the resource
     * screens name them); equal when the values are.
     */
    private class StoredResourceType(value: String) : ResourceType(value) {
        override fun equals(other: Any?) = other is ResourceType && other.value == value
        override fun hashCode() = value.hashCode()
    }
}
