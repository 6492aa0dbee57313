package com.quaderel.data.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.domain.event.EventIdDomainBody;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.resources.ResourcesStorage;
import com.quaderel.domain.resources.GetResourcesFromEventUseCase;
import com.quaderel.domain.resources.ResourceDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import resourcerequest.ResourceLoadParams;

/** J35: web resources load from the server into Room, replacing the stored ones, and are read back for the event. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesStorageTest extends StorageTestSupport {

    /**
     * The server's resources component of event 1; the stale rows inserted below use the same id,
     * 18.
     */
    private static final int RESOURCES_COMPONENT = 18;

    private ResourcesStorage resources;

    @Before
    public void storeEventAndStorage() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Stores event 1 and its components from the server; the resource categories point at the
        // stored component.
        StoredEvent.store(db, restApi, 1);
        resources = new ResourcesStorage(db, restApi, db.getResourceDao(), db.getResourceTypeDao());
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /**
     * Goes through the event use case, which reads the event's stored components and then the
     * resources of those components.
     */
    @SuppressWarnings("unchecked")
    private List<ResourceDomainModel> resourcesOfEvent(int eventId) {
        GetResourcesFromEventUseCase useCase = new GetResourcesFromEventUseCase(new SchedulersFacadeImpl(),
                new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi), resources);
        return (List<ResourceDomainModel>) useCase.getResourcesFromEvent(new EventIdDomainBody(eventId)).blockingGet();
    }

    /**
     * Keeps the list's order, so tests can check the order the storage returned.
     */
    private static List<String> titles(List<ResourceDomainModel> list) {
        List<String> titles = new ArrayList<>();
        for (ResourceDomainModel resource : list) {
            titles.add(resource.title);
        }
        return titles;
    }

    @Test
    public void loadReplacesTheComponentsStoredResourcesWithTheServers() {
        // A previous load left a category and a resource the server no longer has.
        execSQL("INSERT INTO resource_categories (id, name, eventComponentId, `order`, createdAt, updatedAt) VALUES (189, 'Old', 18, 0, '', '')");
        // Resource 1899 sits in category 189, which the server does not have.
        execSQL("INSERT INTO resources (id, title, resourcesCategoryId, `order`, resourceType, url, createdAt, updatedAt)"
                + " VALUES (1899, 'Old link', 189, 1, 'url', 'https://example.com/old', '', '')");

        assertTrue(resources.loadResources(new ResourceLoadParams(1, RESOURCES_COMPONENT)).blockingGet());

        assertEquals(2, count("SELECT COUNT(*) FROM resource_categories WHERE eventComponentId = 18"));
        // The count covers the whole table: the load leaves only the server's three resources, so
        // the stale one is not merely joined by the new ones.
        assertEquals(3, count("SELECT COUNT(*) FROM resources"));
        assertEquals(0, count("SELECT COUNT(*) FROM resources WHERE id = 1899"));
    }

    @Test
    public void theResourcesOfAnEventComeByCategoryOrderThenResourceOrderWithWhatTheirKindShows() {
        // The titles below show that resources come sorted by their category's order first, then
        // by their own order.
        resources.loadResources(new ResourceLoadParams(1, RESOURCES_COMPONENT)).blockingGet();

        List<ResourceDomainModel> list = resourcesOfEvent(1);
        assertEquals(Arrays.asList("Welcome", "Floor plan", "Organiser's site"), titles(list));
        ResourceDomainModel welcome = list.get(0);
        assertEquals("html", welcome.resourceType.getValue());
        assertEquals("<h1>Welcome</h1>", welcome.html);
        assertEquals("https://example.com/plan.pdf", list.get(1).url);
        // Event 3 has no stored resources component, so no resources.
        assertTrue(resourcesOfEvent(3).isEmpty());
    }
}
