package repositories;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;

import com.quaderel.domain.forms.model.FormDomainModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * The forms repository (AppComponent's formsRepository; FormsStorage implements it): the forms of
 * a forms component loaded from the server into Room, read back from Room, and the user's answers
 * sent to the server.
 */
public interface FormsRepository {

    /** Loads the component's forms in place of the stored ones; true once stored. */
    Single<Boolean> loadForms(int eventId, int componentId);

    /** The component's stored forms by order, again on every change. */
    Observable<List<FormDomainModel>> observeForms(int componentId);

    /** The stored form, again on every change (nothing while it is not stored). */
    Observable<FormDomainModel> observeForm(int formId);

    /** Sends the answers (by field id) to a form; true once the form is stored as completed. */
    Single<Boolean> submitForm(int eventId, int componentId, int formId, Map<String, String> responses);

    /** Whether the component's forms are stored. */
    Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);
}
