package com.quaderel.data.storage.resources;

import androidx.room.RoomDatabase;

import app.resources.storage.ResourceDeleteRunnable;

import com.quaderel.data.rest.RestApiManager;

import io.reactivex.Single;

import resource.ResourceDao;
import resource.ResourceDao_Impl;
import resource.ResourceTypeConverter;

import resourcerequest.ResourceLoadParams;

import sync.ResourceChanges;

/**
 * The web resources of the resources components: fetched from the REST API and stored in Room
 * (resource_categories through localDB, resources through storageFileSystemDb).
 */
public final class ResourcesStorage {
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
}
