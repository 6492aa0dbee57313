/*
 * Exercises the partners flow for event 1 and component 13 against the fixtures inherited from
 * EventContentUseCaseTest. Before each test a PartnersStorage is built over the test database and
 * REST client. The first test drives the use cases directly: the loaded check turns from false to
 * true once loadPartners runs, and then categories, partners and contact persons are read back
 * from storage. The second test drives the list and details view models over the same storage. The
 * third shows that an unknown component id fails with a not-found error and leaves the categories
 * empty.
 */
package com.quaderel.domain.eventcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.app.base.networkobserver.ErrorNetworkState;
import com.quaderel.app.ui.event.partners.PartnersViewModel;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsViewModel;
import com.quaderel.data.storage.partners.PartnersStorage;
import com.quaderel.domain.common.IPerson;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.exceptions.RestApiException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import partners.GetPartnerContactPersonsUseCase;
import partners.GetPartnerUseCase;
import partners.GetPartnersUseCase;
import partners.PartnerDomainModel;
import partners.PartnersCategoryDomainModel;

/** J33: the partners screen's view model over the partners use cases; the screen's load, categories and partners, and a partner's details, through the partners use cases. */
@RunWith(RobolectricTestRunner.class)
public class PartnersUseCasesTest extends EventContentUseCaseTest {

    /**
     * Same id and event as the component stored in createStorage, so the loaded check and
     * getPartners look at the same rows.
     */
    private static final ComponentDomainModel PARTNERS = component(13, 1, "PartnerComponent");

    private PartnersStorage storage;
    private GetPartnersUseCase getPartners;

    @Before
    public void createStorage() {
        storeEvent(1);
        storeComponent(13, 1, "PartnerComponent");
        // The partners endpoint is asked for the current event's component.
        preferences.saveCurrentEvent(1, "Europe/Warsaw", null);
        // Rebuilt before each test, so no test sees partners stored by another.
        storage = new PartnersStorage(db, db.getProductDao(), db.getProductCategoryDao(), db.getProductOrderDao(), restApi);
        getPartners = new GetPartnersUseCase(facade, storage);
    }

    @Test
    public void aFirstLoadStoresTheCategoriesWithTheirPartnersAndContacts() {
        CheckIfComponentDataIsLoadedDomainBody body = new CheckIfComponentDataIsLoadedDomainBody(PARTNERS);
        // The partners storage goes in loadedCheck's first slot; the other slots stay null because
        // no other storage is involved here.
        assertEquals(Boolean.FALSE, loadedCheck(storage, null, null, null, null).invoke(body).blockingGet());

        // blockingGet waits for the load to finish, so the reads below see what it stored.
        assertEquals(Boolean.TRUE, getPartners.loadPartners(13).blockingGet());

        assertEquals(Boolean.TRUE, loadedCheck(storage, null, null, null, null).invoke(body).blockingGet());
        List<String> categories = new ArrayList<>();
        // blockingFirst takes the stream's first emission, which already holds the stored
        // categories.
        for (PartnersCategoryDomainModel category : getPartners.observeCategories(13).blockingFirst()) {
            categories.add(category.name);
        }
        assertEquals(Arrays.asList("Gold partners", "Media partners"), categories);
        // Three partners in all, spread over the two categories.
        assertEquals(3, getPartners.getPartners(PARTNERS).blockingGet().size());

        PartnerDomainModel acme = new GetPartnerUseCase(facade, storage).invoke(81).blockingGet();
        assertEquals("Acme", acme.name);
        // Partner 81 has two contact persons; partner 83 has none, and its empty list is a result,
        // not a failure.
        List<IPerson> contacts = new GetPartnerContactPersonsUseCase(facade, storage).invoke(81).blockingGet();
        assertEquals(2, contacts.size());
        assertTrue(new GetPartnerContactPersonsUseCase(facade, storage).invoke(83).blockingGet().isEmpty());
    }

    @Test
    public void thePartnersScreenShowsTheLoadedCategoriesAndTheDetailsScreenAPartner() {
        PartnersViewModel viewModel = new PartnersViewModel(getPartners, storage, loadedCheck(storage, null, null, null, null));
        // The use cases run in place, so the load has stored the partners before they are observed.
        viewModel.loadPartners(PARTNERS);
        viewModel.observePartners(PARTNERS);

        // The predicate skips an empty partners list, so the count comes from the value that holds
        // the stored partners.
        assertEquals(3, awaitValue(viewModel.getPartnersLiveData(), partners -> !partners.isEmpty()).size());
        // getValue reads the current value without waiting, so the categories must already be set
        // by the time this line runs.
        assertEquals(2, viewModel.getCategoriesLiveData().getValue().size());

        PartnerDetailsViewModel details = new PartnerDetailsViewModel(new GetPartnerUseCase(facade, storage),
                new GetPartnerContactPersonsUseCase(facade, storage));
        // Partner 82 is stored but has no contact persons, which the check two lines down relies
        // on.
        details.getPartnerDetails(82);
        details.getContactPersons(82);
        assertEquals("Globex", awaitValue(details.getPartnerLiveData()).name);
        assertTrue(awaitValue(details.getContactPersonsLiveData()).isEmpty());
        // A partner that is not stored tells the screen.
        details.getPartnerDetails(99);
        assertTrue(awaitValue(details.getNetworkLiveData()) instanceof ErrorNetworkState);
    }

    @Test
    public void aComponentTheEventDoesNotHaveLoadsNothing() {
        // Component 99 is not stored for event 1, so the load fails instead of emitting false.
        RestApiException error = errorOf(getPartners.loadPartners(99));
        assertTrue(error instanceof RestApiException.NotFoundException);
        assertTrue(getPartners.observeCategories(99).blockingFirst().isEmpty());
    }
}
