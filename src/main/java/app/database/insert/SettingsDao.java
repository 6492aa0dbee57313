package app.database.insert;

import com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB;

import io.reactivex.Observable;

import java.util.List;

/**
 * Room DAO of RoomDB.settingsDao: the audio_visuals_categories table (JalveTecCategoryDB rows) of
 * the audio-visual components.
 */
public abstract class SettingsDao {

    /** Deletes the component's categories; their items cascade. */
    public abstract void deleteOfComponent(int componentId);

    /** Inserts the categories, ignoring those whose key is stored. */
    public abstract void insertAll(List<JalveTecCategoryDB> categories);

    /** The component's categories, by order, again on every change of the categories or their items. */
    public abstract Observable<List<JalveTecCategoryDB>> observeCategories(int componentId);
}
