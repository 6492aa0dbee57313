package chat;

import com.quaderel.data.database.model.forms.FormDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO of RoomDB.chatDao, the DAO AppComponent hands the forms repository (table21): the forms
 * table (FormDB rows) of the forms components.
 */
public abstract class ChatDao {

    /** Puts the component's forms in place of those stored for it, in one transaction. */
    public abstract void replaceForms(int componentId, List<FormDB> forms);

    /** Marks a form as completed by the user. */
    public abstract void setFormCompleted(int formId);

    /** The component's stored forms by order, again on every change of the forms. */
    public abstract Observable<List<FormDB>> observeForms(int componentId);

    /** The stored form with that id (an empty list while none is), again on every change. */
    public abstract Observable<List<FormDB>> observeForm(int formId);

    /** The number of forms stored for the component. */
    public abstract Single<Integer> countForms(int componentId);
}
