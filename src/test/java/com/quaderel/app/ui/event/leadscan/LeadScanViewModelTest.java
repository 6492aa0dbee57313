/*
 * Runs a lead through LeadScanViewModel and NewLeadViewModel, which share one LeadScanStorage.
 * NewLeadViewModel loads the component's lead form and saves a scanned user id with answers.
 * LeadScanViewModel observes the stored leads, exports them through restApi and deletes them. The
 * io and main-thread schedulers are trampolined, but the leads list comes from a Room query that
 * emits on Room's own thread, so await polls with looper idling against a five-second deadline. A
 * second test saves the same user twice and expects one row and a refusal.
 */
package com.quaderel.app.ui.event.leadscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import com.google.gson.Gson;
import com.quaderel.app.base.networkobserver.InfoNetworkState;
import com.quaderel.app.ui.event.leadscan.newlead.NewLeadViewModel;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.leadscan.LeadScanStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.model.ComponentIconDomainModel;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;
import com.quaderel.domain.leadscan.model.LeadScanDomainModel;
import component.CheckIfComponentDataIsLoadedUseCase;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import leads.DeleteLeadScanUseCase;
import leads.ExportLeadScansUseCase;
import leads.GetLeadAnswersUseCase;
import leads.GetLeadDetailsUseCase;
import leads.GetLeadFormsUseCase;
import leads.LoadLeadScansUseCase;
import leads.ObserveLeadScansUseCase;
import leads.SaveLeadUseCase;
import leads.UpdateLeadUseCase;
import leadscan.LeadSavedState;
import leadscan.LeadScanExportedState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J24 from the lead scan screens' view models, built with the arguments the DI graph gives them,
 * over LeadScanStorage, Room and the backend stand-in: Anna scans Ewa at lead scan component 24 of
 * event 1, answers the component's lead form, sees the lead in her list, exports and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadScanViewModelTest extends StorageTestSupport {

    /**
     * Component 24 of event 1, matching the row setup stores; both view models are set up with it.
     */
    private static final ComponentDomainModel COMPONENT = new ComponentDomainModel(24, 1, "Lead scan", "LeadScanComponent", 5.0,
            false, true, null, "comp-24", new ComponentIconDomainModel(24, ""));
    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private LeadScanViewModel leadScan;
    private NewLeadViewModel newLead;

    @Before
    public void createViewModels() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        storeEvent(1);
        storeComponent(24, 1, "LeadScanComponent");
        LeadScanStorage storage = new LeadScanStorage(db.getLeadScanDao(), restApi);
        // Only the facade and the lead scan storage, as the last argument, are passed; every other
        // argument is null.
        CheckIfComponentDataIsLoadedUseCase isLoaded = new CheckIfComponentDataIsLoadedUseCase(facade, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, storage);
        // The export use case is built over restApi directly rather than over the storage.
        leadScan = new LeadScanViewModel(RuntimeEnvironment.getApplication(), isLoaded, new ObserveLeadScansUseCase(storage, facade),
                new LoadLeadScansUseCase(storage, facade), new ExportLeadScansUseCase(restApi, facade), new DeleteLeadScanUseCase(storage, facade));
        newLead = new NewLeadViewModel(RuntimeEnvironment.getApplication(), new Gson(), new SaveLeadUseCase(storage, facade),
                new GetLeadFormsUseCase(storage, facade), new UpdateLeadUseCase(storage, facade), new GetLeadDetailsUseCase(storage, facade),
                new GetLeadAnswersUseCase(storage, facade));
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void aScannedPersonBecomesALeadWithTheFormsAnswersAndCanBeExportedAndDeleted() {
        leadScan.setup(COMPONENT);
        newLead.setup(COMPONENT, null);
        // Runs the posted form load so fieldsLiveData holds the lead form; its first field id,
        // "interest", is the answer key used below.
        shadowOf(Looper.getMainLooper()).idle();
        List<CustomFormFieldDomainModel> fields = newLead.getFieldsLiveData().getValue();
        assertEquals("interest", fields.get(0).getId());

        // Only the user id is saved, so the first name checked below comes from the stored lead,
        // not from anything passed here.
        newLead.saveLead("u-ewa", Collections.singletonMap("interest", "Printers"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(newLead.getStateLiveData().getValue() instanceof LeadSavedState);

        List<LeadScanDomainModel> leads = await(leadScan.getLeadsLiveData(), list -> !list.isEmpty());
        assertEquals("Ewa", leads.get(0).getFirstName());
        assertEquals("Printers", leads.get(0).answers.get("interest"));

        leadScan.exportLeads();
        shadowOf(Looper.getMainLooper()).idle();
        // A state of any other type fails here with a ClassCastException instead of an assertion
        // message.
        assertTrue(((LeadScanExportedState) leadScan.getStateLiveData().getValue()).getCsv().contains("Ewa"));

        leadScan.deleteLead(leads.get(0));
        // The returned list is ignored; waiting until it is empty is what checks that the delete
        // reached Room.
        await(leadScan.getLeadsLiveData(), List::isEmpty);
    }

    @Test
    public void aPersonScannedTwiceIsRefused() {
        newLead.setup(COMPONENT, null);
        // Both saves run before any idling; the second for the same user id is refused, reported
        // as InfoNetworkState, and the table keeps one row.
        newLead.saveLead("u-ewa", Collections.emptyMap());
        newLead.saveLead("u-ewa", Collections.emptyMap());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(newLead.getNetworkLiveData().getValue() instanceof InfoNetworkState);
        assertEquals(1, count("SELECT COUNT(*) FROM lead_scans"));
    }

    /** Observes the live data as the screen does, until Room's emission (from its own thread) matches. */
    private static <T> T await(LiveData<T> liveData, Predicate<T> done) {
        // An empty observer keeps the LiveData active so Room's query runs and updates its value;
        // it is never removed.
        liveData.observeForever(value -> { });
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling each round delivers values handed to the main looper before getValue reads
            // them.
            shadowOf(Looper.getMainLooper()).idle();
            T value = liveData.getValue();
            if (value != null && done.test(value)) {
                return value;
            }
            // The deadline is checked only after the value test, so a match in the last round
            // still passes.
            assertTrue("the list never changed", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
