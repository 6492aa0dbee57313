/*
 * Tests the event tag picker view model over PelraVanStorage, with the Rx io and main-thread
 * schedulers replaced by trampoline. Setup stores event 1 and builds the view model with load,
 * observe and save use cases over one storage. shown() observes the filters live data until a
 * first emission arrives, and checked() lists the ids of the items that are checked. The first
 * test checks the two groups shown, moves the second group's choice to tag 64, saves, and reads
 * the stored groups back through the storage. The second test unchecks every item of the required
 * group and expects validation to fail.
 */
package com.quaderel.app.ui.event.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import app.nav.eventtagpicker.FinishedUIModel;
import com.quaderel.app.model.filter.FilterCategory;
import com.quaderel.app.model.filter.FilterItem;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.pelravan.PelraVanStorage;
import facadeimpl.SchedulersFacadeImpl;
import filters.LoadBusinessMatchingFiltersUseCase;
import filters.ObserveBusinessMatchingFiltersUseCase;
import filters.SaveBusinessMatchingFiltersUseCase;
import filterrequests.ObserveBusinessMatchingFiltersRequest;
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterGroupDomainModel;
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

/**
 * J10 (event tag picker): EventTagPickerViewModel, built as the DI graph builds it, shows the event's required tag
 * groups with the user's choice, refuses to validate an emptied required group and saves a new choice, over the
 * business-matching storage, SQLite and the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTagPickerViewModelTest extends StorageTestSupport {

    private EventTagPickerViewModel viewModel;
    private PelraVanStorage storage;

    @Before
    public void createViewModel() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeEvent(1);
        SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
        // The storage shares the test's db, rest client and preferences; one of its constructor
        // arguments is passed as null.
        storage = new PelraVanStorage(db, db.getPelraVanFilterGroupComponentJoinDao(), db.getPelraVanFilterGroupDao(),
                db.getPelraVanFilterTagDao(), db.getMeetingAttendeeDao(), db.getMeetingRoomDao(), db.getAgendaComponentDao(),
                db.getAgendaItemDao(), db.getAgendaNoteDao(), null, restApi, preferences);
        viewModel = new EventTagPickerViewModel(preferences, new LoadBusinessMatchingFiltersUseCase(storage, facade),
                new ObserveBusinessMatchingFiltersUseCase(storage, facade), new SaveBusinessMatchingFiltersUseCase(storage, facade));
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /** The categories the screen shows once the stored groups were read (Room reads them on its own executor). */
    private List<FilterCategory> shown() throws InterruptedException {
        // Every emission is collected. observeForever makes the live data active, and the loop
        // waits up to 100 rounds of 50 ms, about five seconds. It returns the latest emission; if
        // none came, seen.get(-1) throws IndexOutOfBoundsException.
        List<List<FilterCategory>> seen = new ArrayList<>();
        viewModel.getFiltersLiveData().observeForever(seen::add);
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return seen.get(seen.size() - 1);
    }

    private static List<String> checked(FilterCategory category) {
        List<String> ids = new ArrayList<>();
        for (FilterItem item : category.getFilterItems()) {
            if (item.isChecked()) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theGroupsShowTheUsersChoiceAndANewChoiceIsSaved() throws InterruptedException {
        viewModel.initialize(1, -1);
        List<FilterCategory> categories = shown();
        assertEquals(2, categories.size());
        assertEquals("Industry", categories.get(0).getTitle());
        assertTrue(categories.get(0).getRequired());
        assertEquals(Collections.singletonList("61"), checked(categories.get(0)));
        // The required Industry group already has tag 61 checked, so validation passes.
        assertTrue(viewModel.validate());

        // Anna now looks for investors (64) instead of partners (63)
        FilterCategory lookingFor = categories.get(1);
        List<FilterItem> items = new ArrayList<>();
        for (FilterItem item : lookingFor.getFilterItems()) {
            // Each item is copied unchanged except for its checked flag, which becomes true only
            // for id "64", so 63 ends up unchecked.
            items.add(new FilterItem(item.getId(), item.getName(), item.getColor(), item.getId().equals("64"), item.getOrder()));
        }
        // The rebuilt category keeps its id, order, title and choice flags, so the view model
        // replaces the existing category rather than adding one.
        viewModel.updateFilterCategory(new FilterCategory(lookingFor.getId(), lookingFor.getOrder(), lookingFor.getTitle(), items,
                lookingFor.getMultiChoice(), lookingFor.getRequired()));
        viewModel.saveFilters();
        shadowOf(Looper.getMainLooper()).idle();

        // The state is checked by identity against the FinishedUIModel singleton once idling has
        // delivered the save's result.
        assertSame(FinishedUIModel.INSTANCE, viewModel.getStateLiveData().getValue());
        // the choice is stored as the server took it
        List<PelraVanFilterGroupDomainModel> stored = (List<PelraVanFilterGroupDomainModel>)
                storage.observeFilters(new ObserveBusinessMatchingFiltersRequest(1, null)).blockingFirst();
        for (PelraVanFilterTagDomainModel tag : stored.get(1).tags) {
            // Every tag of the second group must be selected exactly when its id is 64.
            assertEquals(tag.getId() == 64, tag.isSelected());
        }
    }

    @Test
    public void anEmptiedRequiredGroupDoesNotValidate() throws InterruptedException {
        viewModel.initialize(1, -1);
        FilterCategory industry = shown().get(0);
        List<FilterItem> none = new ArrayList<>();
        for (FilterItem item : industry.getFilterItems()) {
            // The same items again, each with checked set to false, so no tag of the required
            // group stays chosen.
            none.add(new FilterItem(item.getId(), item.getName(), item.getColor(), false, item.getOrder()));
        }
        viewModel.updateFilterCategory(new FilterCategory(industry.getId(), industry.getOrder(), industry.getTitle(), none,
                industry.getMultiChoice(), industry.getRequired()));
        assertFalse(viewModel.validate());
    }
}
