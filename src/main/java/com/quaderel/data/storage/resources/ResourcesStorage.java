package com.quaderel.data.storage.resources;

import androidx.room.RoomDatabase;

import app.resources.storage.ResourceDeleteRunnable;

import com.quaderel.data.rest.RestApiManager;

import com.quaderel.data.database.model.resources.ResourceDB;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.resources.ResourceDomainModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import repositories.ResourcesRepository;

import resource.ResourceDao;
import resource.ResourceDao_Impl;
import resource.ResourceTypeConverter;

import resourcerequest.ResourceLoadParams;

import sync.ResourceChanges;

/**
 * The web resources of the resources components: fetched from the REST API and stored in Room
 * (resource_categories through localDB, resources through storageFileSystemDb).
 */
public final class ResourcesStorage implements ResourcesRepository {
    public final RoomDatabase database;
    public final RestApiManager restApiManager;
    /** The resource_categories DAO; ResourceDeleteRunnable runs its delete statement itself. */
    public final ResourceDao_Impl localDB;
    public final ResourceTypeConverter storageFileSystemDb;

    public ResourcesStorage(RoomDatabase database, RestApiManager restApiManager, ResourceDao localDB, ResourceTypeConverter storageFileSystemDb) {
        this.database = database;
        this.restApiManager = restApiManager;
        this.localDB = (ResourceDao_Impl) localDB;
        this.storageFileSystemDb = storageFileSystemDb;
    }

    /**
     * Fetches the component's resources and, in one transaction, replaces the stored ones by them
     * (ResourceDeleteRunnable); true once stored.
     */
    public final Single<Boolean> loadResources(final ResourceLoadParams params) {
        return restApiManager.getWwwResources(params.eventId, params.componentId)
                .doOnSuccess((ResourceChanges changes) -> database.runInTransaction(new ResourceDeleteRunnable(this, params, changes)))
                .map((ResourceChanges changes) -> Boolean.TRUE);
    }

    /** The stored resources of the components as domain models, by category order then resource order. */
    @Override
    public final Single<List<ResourceDomainModel>> getResourcesFromComponents(List<ComponentDomainModel> components) {
        List<Integer> componentIds = new ArrayList<>(components.size());
        for (ComponentDomainModel component : components) {
            componentIds.add(component.id);
        }
        return storageFileSystemDb.getResourcesFromComponents(componentIds).map((List<ResourceDB> rows) -> {
            List<ResourceDomainModel> resources = new ArrayList<>(rows.size());
            for (ResourceDB row : rows) {
                resources.add(new ResourceDomainModel(row.id, row.title, row.resourcesCategoryId, row.order, row.resourceType,
                        row.html, row.css, row.url));
            }
            return resources;
        });
    }
}
