package com.quaderel.data.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;
import api.RestAuthApi;
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import app.rest.EventApi;
import auth.LoginData;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.model.partners.PartnerContactPersonDB;
import com.quaderel.data.database.model.partners.PartnerDB;
import com.quaderel.data.database.model.partners.PartnersCategoryDB;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestAuthApiManager;
import app.domain.event.EventIdDomainBody;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.partners.PartnersStorage;
import com.quaderel.domain.partners.usecase.GetPartnersFromEventUseCase;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.model.ComponentIconDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import login.LoginEmailDomainBody;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import partners.LoadPartnersDomainBody;
import partners.ObservePartnerCategoriesDomainBody;
import partners.PartnerDomainModel;
import partners.PartnersByComponentsDomainBody;
import partners.PartnersCategoryDomainModel;
import partners.SearchPartnersParams;
import retrofit2.Retrofit;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;

/** J33 and its part of J47: partners load from the server into Room, replacing the stored ones, and are read back. */
@RunWith(RobolectricTestRunner.class)
public class PartnersStorageTest {

    /**
     * The server's partners component of event 1; the loads and the category queries below all use
     * this id.
     */
    private static final int PARTNERS_COMPONENT = 13;
    /**
     * The same component as a domain model, which the storage takes to read its partners or to
     * check whether its data is loaded.
     */
    private static final ComponentDomainModel COMPONENT = new ComponentDomainModel(PARTNERS_COMPONENT, 1, "Partners", "partners", 3.0,
            false, true, null, "comp-13", new ComponentIconDomainModel(3, "https://example.com/icons/partners.png"));

    private MockWebServer server;
    private RoomDB db;
    private PartnersStorage partners;
    private RestApiManager api;

    @Before
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.fromSeed();
        server = backend.start();
        StorageRepositoryImpl storage = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        Retrofit retrofit = AppClient.retrofit(backend.baseUrl(), storage);
        LoginData session = (LoginData) new RestAuthApiManager(retrofit.create(RestAuthApi.class))
                .loginUserWithEmail(new LoginEmailDomainBody("anna@example.com", "secret123", null)).blockingGet();
        storage.saveTokens(session.token, session.refreshToken);
        // Saves event 1 as the current event before any partner call runs.
        storage.saveCurrentEvent(1, "Europe/Warsaw", null);
        api = new RestApiManager(retrofit.create(EventApi.class), storage);
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB.class).allowMainThreadQueries().build();
        // The partner and category rows point at the stored event components, so the event and its
        // components must be stored before anything is loaded.
        StoredEvent.store(db, api, 1);
        partners = new PartnersStorage(db, db.getProductDao(), db.getProductCategoryDao(), db.getProductOrderDao(), api);
    }

    @After
    public void stop() throws Exception {
        db.close();
        server.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void thePartnersOfAnEventAreThoseOfItsStoredPartnerComponents() {
        // Loaded before the scheduler handlers are replaced, on the default schedulers;
        // blockingGet waits for the load to finish either way.
        partners.loadPartners(new LoadPartnersDomainBody(PARTNERS_COMPONENT, null)).blockingGet();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            // The use case reads the event's stored components through EventsStorage, then asks
            // PartnersStorage for the partners of those components.
            GetPartnersFromEventUseCase useCase = new GetPartnersFromEventUseCase(new SchedulersFacadeImpl(),
                    new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), api), partners);

            // Names are sorted before comparing, so the order the storage returns partners in does
            // not matter.
            assertEquals(Arrays.asList("Acme", "Daily News", "Globex"),
                    names((List<PartnerDomainModel>) useCase.getPartnersFromEvent(new EventIdDomainBody(1)).blockingGet()));
            // Event 3 has no stored partners component, so no partners.
            assertTrue(((List<?>) useCase.getPartnersFromEvent(new EventIdDomainBody(3)).blockingGet()).isEmpty());
        } finally {
            RxAndroidPlugins.reset();
            RxJavaPlugins.reset();
        }
    }

    /**
     * Builds a stored partner with only its id, category and name set; every other column is null
     * or false.
     */
    private static PartnerDB partner(int id, int categoryId, String name) {
        return new PartnerDB(id, categoryId, 1, name, null, null, false, null, null, null, false,
                null, null, null, null, null, null, null);
    }

    @SuppressWarnings("unchecked")
    private List<PartnerDomainModel> storedPartners() {
        // Reads every stored partner of the partners component, across all of its categories.
        return (List<PartnerDomainModel>) partners.getPartners(new PartnersByComponentsDomainBody(Collections.singletonList(COMPONENT))).blockingGet();
    }

    private static List<String> names(List<PartnerDomainModel> list) {
        List<String> names = new ArrayList<>();
        for (PartnerDomainModel partner : list) {
            names.add(partner.name);
        }
        // Sorting lets tests compare against a fixed alphabetical list.
        Collections.sort(names);
        return names;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loadReplacesStoredPartnersWithTheServers() {
        // A previous load left a category, partner and contact person the server no longer has,
        // and older values of rows it still has.
        db.getProductDao().insert(Arrays.asList(new PartnersCategoryDB(70, PARTNERS_COMPONENT, 1, 0, "Old sponsors"),
                new PartnersCategoryDB(71, PARTNERS_COMPONENT, 1, 1, "Silver partners")));
        // Partner 80 sits in category 70, which the server no longer has; partner 81 is a partner
        // the server still has, under an older name.
        db.getProductOrderDao().insert(Arrays.asList(partner(80, 70, "Gone Ltd"), partner(81, 71, "Acme (old)")));
        // Contact person 90 belongs to partner 81, so the load must drop it even though partner 81
        // itself stays.
        db.getProductCategoryDao().insert(Arrays.asList(new PartnerContactPersonDB(90, 81, 3, "Former", null, null, null, null, null)));

        assertEquals(Boolean.TRUE, partners.loadPartners(new LoadPartnersDomainBody(PARTNERS_COMPONENT, null)).blockingGet());

        List<PartnersCategoryDomainModel> categories = (List<PartnersCategoryDomainModel>) partners
                .observePartnerCategories(new ObservePartnerCategoriesDomainBody(PARTNERS_COMPONENT)).blockingFirst();
        // Only the server's two categories are left: category 70 is gone and category 71 now
        // carries the server's name, not "Silver partners".
        assertEquals(2, categories.size());
        assertEquals("Gold partners", categories.get(0).name);
        assertEquals("Media partners", categories.get(1).name);
        assertEquals(Arrays.asList("Acme", "Daily News", "Globex"), names(storedPartners()));
        // Partner 81 keeps only the server's contact persons, Maria then Jan, in that order; the
        // earlier "Former" row is gone.
        List<UserDomainModel> contacts = (List<UserDomainModel>) partners.getContactPersonsForPartner(81).blockingGet();
        assertEquals(Arrays.asList("Maria", "Jan"), Arrays.asList(contacts.get(0).getFirstName(), contacts.get(1).getFirstName()));
        try {
            // Room answers a single-row query that finds nothing with EmptyResultSetException, and
            // blockingGet rethrows it unwrapped because it is a RuntimeException.
            partners.getPartnerFromDatabase(80).blockingGet();
            fail("the partner the server dropped is still stored");
        } catch (EmptyResultSetException expected) {
            // gone
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void storedPartnersAreFoundByNameOrSubnameAndReadWithTheirDetails() {
        partners.loadPartners(new LoadPartnersDomainBody(PARTNERS_COMPONENT, null)).blockingGet();

        // "acme" is Acme's name and Daily News' subname ("Acme media group"); LIKE ignores case.
        List<PartnerDomainModel> found = (List<PartnerDomainModel>) partners
                .searchPartnersFromComponent(new SearchPartnersParams(PARTNERS_COMPONENT, "acme")).blockingGet();
        assertEquals(Arrays.asList("Acme", "Daily News"), names(found));
        // A null search term matches no partner and returns an empty list, not every partner.
        assertTrue(((List<?>) partners.searchPartnersFromComponent(new SearchPartnersParams(PARTNERS_COMPONENT, null)).blockingGet()).isEmpty());

        // Partner 81 is the one the server names Acme; its flags, website and logo come from the
        // load.
        PartnerDomainModel acme = (PartnerDomainModel) partners.getPartnerFromDatabase(81).blockingGet();
        assertTrue(acme.hideContactDetails);
        assertFalse(acme.hideSocialMedia);
        assertEquals("https://acme.example", acme.website);
        assertEquals("https://example.com/acme.png", acme.logo.fileUrl);
    }

    @Test
    public void componentDataCountsAsLoadedOnceItsCategoriesAreStored() {
        CheckIfComponentDataIsLoadedDomainBody body = new CheckIfComponentDataIsLoadedDomainBody(COMPONENT);
        // Nothing has been loaded yet, so the component counts as not loaded.
        assertEquals(Boolean.FALSE, partners.isComponentDataLoaded(body).blockingGet());
        partners.loadPartners(new LoadPartnersDomainBody(PARTNERS_COMPONENT, null)).blockingGet();
        assertEquals(Boolean.TRUE, partners.isComponentDataLoaded(body).blockingGet());
    }
}
