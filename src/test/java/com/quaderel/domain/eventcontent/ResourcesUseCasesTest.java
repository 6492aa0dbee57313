/*
 * Tests the resources component for event 1 and component 18. Before a load the loaded check is
 * false and the observed categories are empty. After LoadResourcesUseCase runs,
 * ObserveResourcesUseCase yields two categories in order, each with its resources in order and
 * with their HTML bodies. A load for component 99, which the event does not have, fails with a
 * not-found error.
 */
package com.quaderel.domain.eventcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.data.storage.resources.ResourcesStorage;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.resources.ResourceCategoryDomainModel;
import com.quaderel.domain.resources.ResourceDomainModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import resourcerequest.ResourceLoadParams;
import resources.LoadResourcesUseCase;
import resources.ObserveResourcesUseCase;

/** J35: the resources screen's categories, each with its resources, loaded and observed through the resources use cases. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesUseCasesTest extends EventContentUseCaseTest {

    private ResourcesStorage storage;
    private LoadResourcesUseCase load;

    @Before
    public void createStorage() {
        storeEvent(1);
        storeComponent(18, 1, "WwwResourcesComponent");
        // Rebuilt before each test, so every test starts with nothing stored.
        storage = new ResourcesStorage(db, restApi, db.getResourceDao(), db.getResourceTypeDao());
        load = new LoadResourcesUseCase(facade, storage);
    }

    /**
     * Keeps resource order, so the list comparison also checks the sort within a category.
     */
    private static List<String> titles(ResourceCategoryDomainModel category) {
        List<String> titles = new ArrayList<>();
        for (ResourceDomainModel resource : category.resources) {
            titles.add(resource.title);
        }
        return titles;
    }

    @Test
    public void theLoadedCategoriesAreObservedWithTheirResourcesInOrder() {
        CheckIfComponentDataIsLoadedDomainBody body = new CheckIfComponentDataIsLoadedDomainBody(component(18, 1, "WwwResourcesComponent"));
        // The storage goes in loadedCheck's second slot; the other slots stay null.
        assertEquals(Boolean.FALSE, loadedCheck(null, storage, null, null, null).invoke(body).blockingGet());
        ObserveResourcesUseCase observe = new ObserveResourcesUseCase(facade, storage);
        // Before any load the stream already emits an empty list rather than waiting for data, so
        // blockingFirst returns at once.
        assertTrue(observe.invoke(18).blockingFirst().isEmpty());

        // ResourceLoadParams takes the event id first, then the component id.
        assertEquals(Boolean.TRUE, load.invoke(new ResourceLoadParams(1, 18)).blockingGet());

        List<ResourceCategoryDomainModel> categories = observe.invoke(18).blockingFirst();
        assertEquals(2, categories.size());
        assertEquals("Guides", categories.get(0).name);
        assertEquals(Arrays.asList("Welcome", "Floor plan"), titles(categories.get(0)));
        assertEquals("Links", categories.get(1).name);
        assertEquals(Arrays.asList("Organiser's site"), titles(categories.get(1)));
        // The stored resource keeps its HTML body exactly as loaded.
        assertEquals("<h1>Welcome</h1>", categories.get(0).resources.get(0).html);
        // Once the load has stored its data, the same check now reports true.
        assertEquals(Boolean.TRUE, loadedCheck(null, storage, null, null, null).invoke(body).blockingGet());
    }

    @Test
    public void aComponentTheEventDoesNotHaveFailsToLoad() {
        assertTrue(errorOf(load.invoke(new ResourceLoadParams(1, 99))) instanceof RestApiException.NotFoundException);
    }
}
