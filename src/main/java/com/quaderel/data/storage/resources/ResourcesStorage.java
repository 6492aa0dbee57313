/*
 * Keeps the resources of a component in Room in step with the REST API and reads them back as
 * domain models. loadResources fetches a component's changes and hands them, inside one database
 * transaction, to ResourceDeleteRunnable, which receives this storage to reach its DAOs. The
 * readers use the two DAOs separately: localDB answers for categories and storageFileSystemDb for
 * resource rows. observeResourceCategories joins the two in memory, category by category.
 */
package com.quaderel.data.storage.resources;

import androidx.room.RoomDatabase;

import app.resources.storage.ResourceDeleteRunnable;

import com.quaderel.data.rest.RestApiManager;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.data.database.model.resources.ResourceCategoryDB;
import com.quaderel.data.database.model.resources.ResourceDB;
import com.quaderel.domain.resources.ResourceCategoryDomainModel;
import io.reactivex.Observable;
import java.util.Collections;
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
        // The cast makes construction fail with ClassCastException when a ResourceDao other than
        // ResourceDao_Impl is passed, so the injected DAO must be that class.
        this.localDB = (ResourceDao_Impl) localDB;
        this.storageFileSystemDb = storageFileSystemDb;
    }

    /**
     * Fetches the component's resources and, in one transaction, replaces the stored ones by them
     * (ResourceDeleteRunnable); true once stored.
     */
    @Override
    public final Single<Boolean> loadResources(final ResourceLoadParams params) {
        // doOnSuccess runs the transaction before map sees the value, so true is emitted only
        // after the write has returned. A failing request or transaction ends the Single in error,
        // and the fetched changes are not passed on.
        return restApiManager.getWwwResources(params.eventId, params.componentId)
                .doOnSuccess((ResourceChanges changes) -> database.runInTransaction(new ResourceDeleteRunnable(this, params, changes)))
                .map((ResourceChanges changes) -> Boolean.TRUE);
    }

    /** The stored resources of the components as domain models, by category order then resource order. */
    @Override
    public final Single<List<ResourceDomainModel>> getResourcesFromComponents(List<ComponentDomainModel> components) {
        // Ids keep the order of the components. The loop below only copies each returned row into
        // a domain model, in the order the DAO gives.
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

    /** True when categories of the component are stored. */
    @Override
    public final Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        // One stored category counts as loaded even if it holds no resources.
        return localDB.getCategories(body.component.id).map((List<ResourceCategoryDB> categories) -> !categories.isEmpty());
    }

    /** The stored categories of the component with their resources, again whenever they change. */
    @Override
    public final Observable<List<ResourceCategoryDomainModel>> observeResourceCategories(final int componentId) {
        // Each categories emission starts one read of the component's resources, and
        // switchMapSingle drops a read still running when newer categories arrive. An outdated
        // pairing is therefore never emitted, but a change to resource rows alone shows up only
        // with the next categories emission.
        return localDB.observeCategories(componentId).switchMapSingle((List<ResourceCategoryDB> categories) ->
                storageFileSystemDb.getResourcesFromComponents(Collections.singletonList(componentId)).map((List<ResourceDB> rows) -> {
                    List<ResourceCategoryDomainModel> result = new ArrayList<>(categories.size());
                    // Rows are matched to categories by resourcesCategoryId, keeping row order.
                    // Categories 3 and 5, with rows in categories 5, 3 and 5, give category 3 the
                    // second row and category 5 the first and third. A category without rows gets
                    // an empty list, and a row whose category is not listed is left out.
                    for (ResourceCategoryDB category : categories) {
                        List<ResourceDomainModel> resources = new ArrayList<>();
                        for (ResourceDB row : rows) {
                            if (row.resourcesCategoryId == category.id) {
                                resources.add(new ResourceDomainModel(row.id, row.title, row.resourcesCategoryId, row.order,
                                        row.resourceType, row.html, row.css, row.url));
                            }
                        }
                        result.add(new ResourceCategoryDomainModel(category.id, category.eventComponentId, category.name,
                                category.order, resources));
                    }
                    return result;
                }));
    }
}
