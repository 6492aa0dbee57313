/*
 * Loads the audio-visual categories and items of a component from the REST API into Room, and maps
 * the stored rows to domain models as they change. A load deletes the component's categories and
 * inserts the new categories and items in one transaction, so readers never see a half-replaced
 * gallery. Categories are observed per component and items per category.
 */
package com.quaderel.data.storage.jalvetec;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import app.database.insert.ProfileDao;
import app.database.insert.SettingsDao;
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import app.jalvetec.JalveTecCategoriesWithJalveTec;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.model.jalvetec.AudioVisualDB;
import com.quaderel.data.database.model.jalvetec.JalveTecCategoryDB;
import com.quaderel.data.mapper.BookingReservationMapper;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import com.quaderel.domain.jalvetec.model.AudioVisualType;
import com.quaderel.domain.jalvetec.model.JalveTecCategoryDomainModel;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import jalvetec.JalveTecRepository;

/**
 * The audio-visual gallery of the audio-visual components: categories and items loaded from the
 * REST API into Room (audio_visuals_categories, audio_visuals) and read back as they change.
 */
public final class JalveTecStorage implements JalveTecRepository {

    public final RestApiManager restApi;
    public final RoomDB database;
    public final SettingsDao categoriesDao;
    public final ProfileDao audioVisualsDao;

    public JalveTecStorage(RestApiManager restApi, RoomDB database, SettingsDao categoriesDao, ProfileDao audioVisualsDao) {
        this.restApi = restApi;
        this.database = database;
        this.categoriesDao = categoriesDao;
        this.audioVisualsDao = audioVisualsDao;
    }

    @Override
    public Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        // True when the component has at least one stored category.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT audio_visuals_category_id FROM audio_visuals_categories WHERE componentId = ? LIMIT 1", 1);
        query.bindLong(1, body.component.id);
        return Single.fromCallable(() -> {
            Cursor cursor = database.query(query);
            try {
                return cursor.moveToFirst();
            } finally {
                cursor.close();
                query.release();
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public Single<Boolean> loadJalveTec(int eventId, final int componentId) {
        // Nothing is deleted unless the REST call succeeds. If any step in the transaction throws,
        // the rollback keeps the old rows and the Single fails.
        return restApi.getJalveTec(eventId, componentId).map((JalveTecCategoriesWithJalveTec rows) -> {
            database.runInTransaction(() -> {
                // The component's categories go, and their items with them (cascade).
                categoriesDao.deleteOfComponent(componentId);
                categoriesDao.insertAll((List<JalveTecCategoryDB>) rows.jalveTecCategories);
                // Items go in after their categories, the rows they belong to.
                audioVisualsDao.insertAll((List<AudioVisualDB>) rows.jalveTec);
            });
            return Boolean.TRUE;
        });
    }

    @Override
    public Observable<List<JalveTecCategoryDomainModel>> observeCategories(int componentId) {
        // Each emission of stored rows is copied field by field into a new domain list, keeping
        // the order of the rows.
        return categoriesDao.observeCategories(componentId).map(rows -> {
            List<JalveTecCategoryDomainModel> result = new ArrayList<>(rows.size());
            for (JalveTecCategoryDB row : rows) {
                result.add(new JalveTecCategoryDomainModel(row.id, row.componentId, row.name, row.order));
            }
            return result;
        });
    }

    @Override
    public Observable<List<AudioVisualDomainModel>> observeJalveTec(int categoryId) {
        return audioVisualsDao.observeAudioVisuals(categoryId).map(rows -> {
            List<AudioVisualDomainModel> result = new ArrayList<>(rows.size());
            for (AudioVisualDB row : rows) {
                // "url" is a link to open; anything else is a file.
                AudioVisualType type = "url".equals(row.type) ? AudioVisualType.URL : AudioVisualType.FILE;
                // The attachment is mapped for every item, whatever its type.
                result.add(new AudioVisualDomainModel(row.id, row.jalveTecCategoryId, row.order, row.title, type, row.linkUrl,
                        BookingReservationMapper.toDomainAttachment(row.attachment)));
            }
            return result;
        });
    }
}
