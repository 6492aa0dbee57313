/*
 * Covers the forms list and form response view models over one FormsStorage, built before each
 * test after event 1 and forms component 45 are stored. The first test lists the component's forms
 * and opens form 451 in a response view model. It answers two fields and sends, then finds the
 * answers on the backend and the list entry marked completed. The second test clears its only
 * answer before sending and checks that nothing reaches the backend. awaitValue comes from the
 * base test class.
 */
package com.quaderel.app.ui.event.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quaderel.app.ui.event.forms.response.FormResponseViewModel;
import com.quaderel.data.storage.forms.FormsStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.eventcontent.EventContentUseCaseTest;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;
import com.quaderel.domain.forms.model.FormDomainModel;
import com.quaderel.domain.forms.usecase.LoadFormsUseCase;
import com.quaderel.domain.forms.usecase.ObserveFormUseCase;
import com.quaderel.domain.forms.usecase.ObserveFormsUseCase;
import com.quaderel.domain.forms.usecase.SubmitFormUseCase;
import com.quaderel.data.storage.users.UserStorage;
import component.CheckIfComponentDataIsLoadedUseCase;
import formresponsestate.FormResponseSent;
import forms.FormResponseFragmentArgs;
import forms.FormResponseSingleton;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import userprofile.ObserveLocalCurrentUserUseCase;

/**
 * J40 from the forms screens' view models, built with the arguments the DI graph gives them, over
 * FormsStorage, Room and the backend stand-in: Anna fills in form 451 of forms component 45.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsViewModelTest extends EventContentUseCaseTest {

    /**
     * Built by the base class helper and handed to both view models, so they address the same
     * component 45.
     */
    private final ComponentDomainModel component = component(45, 1, "FormComponent");
    private FormsStorage storage;

    @Before
    public void storeComponent() {
        storeEvent(1);
        storeComponent(45, 1, "FormComponent");
        storage = new FormsStorage(db, restApi, db.getChatDao());
    }

    /**
     * Each call builds a new view model and gives it the form id and component through
     * FormResponseFragmentArgs, as the screen's navigation arguments would.
     */
    private FormResponseViewModel formResponseViewModel(int formId) {
        FormResponseViewModel viewModel = new FormResponseViewModel(RuntimeEnvironment.getApplication(), new Gson(), preferences,
                new ObserveFormUseCase(storage, facade), new SubmitFormUseCase(storage, facade));
        viewModel.setFormResponseParameters(new FormResponseFragmentArgs(formId, component));
        return viewModel;
    }

    @Test
    public void aFormIsListedFilledInAndSent() {
        // Only the facade and the forms storage are passed; every other argument is null.
        CheckIfComponentDataIsLoadedUseCase loaded = new CheckIfComponentDataIsLoadedUseCase(facade, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, storage, null);
        FormsViewModel forms = new FormsViewModel(RuntimeEnvironment.getApplication(), preferences, new LoadFormsUseCase(storage, facade),
                new ObserveFormsUseCase(storage, facade), loaded,
                new ObserveLocalCurrentUserUseCase(new UserStorage(restApi, preferences, db.getMapSettingsDao()), facade));
        forms.setFormsParameters(component);
        forms.loadForms();
        // Waits until both forms of component 45 are listed; the first, "Day feedback", starts out
        // not completed.
        List<FormDomainModel> listed = awaitValue(forms.getFormsLiveData(), list -> list.size() == 2);
        assertEquals("Day feedback", listed.get(0).getTitle());
        assertFalse(listed.get(0).getCompleted());

        FormResponseViewModel response = formResponseViewModel(451);
        List<CustomFormFieldDomainModel> fields = awaitValue(response.getFieldsLiveData());
        assertEquals(4, fields.size());
        assertTrue(fields.get(1) instanceof CustomFormFieldDomainModel.Stars);
        // Answers are keyed by field id and given as strings, and the backend later records them
        // in the same form.
        response.setResponse("f2", "4");
        response.setResponse("f3", "More coffee");
        response.sendResponse();

        assertSame(FormResponseSent.INSTANCE, awaitValue(response.getStateLiveData()));
        JsonObject sent = backend.formResponsesOf("u-anna", 451);
        assertEquals("4", sent.get("f2").getAsString());
        assertEquals("More coffee", sent.get("f3").getAsString());
        // The list picks up the completed flag after sending without another loadForms call.
        assertTrue(awaitValue(forms.getFormsLiveData(), list -> list.get(0).getCompleted()).get(0).getCompleted());
    }

    @Test
    public void nothingIsSentWithoutAnAnswer() {
        FormResponseViewModel response = formResponseViewModel(451);
        response.setResponse("f3", "Something");
        // Blank text replaces the earlier answer, so no field is answered; sending then only
        // publishes FormResponseSingleton on the event LiveData and leaves the state unset.
        response.setResponse("f3", "  ");
        response.sendResponse();

        assertSame(FormResponseSingleton.INSTANCE, awaitValue(response.getEventLiveData()));
        assertNull(response.getStateLiveData().getValue());
        assertNull(backend.formResponsesOf("u-anna", 451));
    }
}
