/*
 * Tests the audio-visual gallery's view models and use cases over one JalveTecStorage on the test
 * database. Each test stores event 1 and audio-visual component 20 first. The first test follows
 * the screens in order: the categories view model loads and lists the categories, the category
 * view model lists one category's items, and the photo viewer starts at a chosen photo. The second
 * test seeds rows by SQL for component 20 and for a second component, then checks that a reload of
 * component 20 replaces only that component's rows.
 */
package com.quaderel.domain.eventcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.galritec.AudioVisualListItem;
import app.galritec.FileAudioVisualItem;
import app.galritec.PhotoGalleryItem;
import com.quaderel.app.ui.event.jalvetec.JalveTecViewModel;
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryViewModel;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerViewModel;
import com.quaderel.data.storage.jalvetec.JalveTecStorage;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import com.quaderel.domain.jalvetec.model.AudioVisualType;
import com.quaderel.domain.jalvetec.model.JalveTecCategoryDomainModel;
import component.CheckIfComponentDataIsLoadedUseCase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import jalvetec.GetJalveTecCategoriesUseCase;
import jalvetec.GetJalveTecUseCase;
import jalvetec.ObserveJalveTecUseCase;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J36: the audio-visual gallery's screens: the categories, a category's photo gallery row, files and links, the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class GalleryUseCasesTest extends EventContentUseCaseTest {

    /**
     * Recreated before each test and shared by every use case built from it.
     */
    private JalveTecStorage storage;
    /**
     * Kept in a field because both tests use it: the category view model takes it, and the reload
     * test calls execute on it.
     */
    private GetJalveTecUseCase getJalveTec;

    @Before
    public void createStorage() {
        storeEvent(1);
        storeComponent(20, 1, "AudioVisualComponent");
        // Besides the REST client and the database, the storage takes the settings and profile
        // DAOs.
        storage = new JalveTecStorage(restApi, db, db.getSettingsDao(), db.getProfileDao());
        getJalveTec = new GetJalveTecUseCase(storage, facade);
    }

    /**
     * Collects the item field, which holds a title, keeping list order.
     */
    private static List<String> titles(List<AudioVisualDomainModel> items) {
        List<String> titles = new ArrayList<>();
        for (AudioVisualDomainModel item : items) {
            titles.add(item.item);
        }
        return titles;
    }

    @Test
    public void theGalleryListsItsCategoriesAndACategoryShowsItsPhotosFilesAndLinks() {
        // The loaded check gets this storage as its fourth argument; every other repository is
        // null.
        JalveTecViewModel gallery = new JalveTecViewModel(getJalveTec, new GetJalveTecCategoriesUseCase(storage, facade),
                new CheckIfComponentDataIsLoadedUseCase(facade, null, null, storage, null, null, null, null, null, null, null, null, null,
                        null, null, null, null));
        gallery.loadJalveTec(component(20, 1, "AudioVisualComponent"));
        gallery.observeCategories(20);
        // The predicate waits past any empty list posted before the stored categories arrive.
        List<JalveTecCategoryDomainModel> categories = awaitValue(gallery.getCategoriesLiveData(), list -> !list.isEmpty());
        // The expected order lists the photo category ahead of the press category.
        assertEquals("Conference photos", categories.get(0).name);
        assertEquals("Press", categories.get(1).name);

        // The category view model takes the application and the preferences besides the observe
        // and load use cases.
        JalveTecCategoryViewModel category = new JalveTecCategoryViewModel(RuntimeEnvironment.getApplication(), preferences,
                new ObserveJalveTecUseCase(storage, facade), getJalveTec);
        category.observeJalveTec(201);
        // Each entry is either a gallery row or a single file or link item.
        List<AudioVisualListItem> items = awaitValue(category.getJalveTecLiveData());
        // The two pictures make the gallery row ahead of the PDF and the link.
        assertEquals(3, items.size());
        // The cast fails if the photo row is not first.
        List<AudioVisualDomainModel> photos = ((PhotoGalleryItem) items.get(0)).jalveTec;
        // The photo row keeps the photos' order.
        assertEquals(Arrays.asList("Opening", "Main hall"), titles(photos));
        AudioVisualDomainModel programme = ((FileAudioVisualItem) items.get(1)).audioVisual;
        // A file item exposes its download link through attachment.fileUrl.
        assertEquals("https://example.com/gallery/programme.pdf", programme.attachment.fileUrl);
        AudioVisualDomainModel recording = ((FileAudioVisualItem) items.get(2)).audioVisual;
        // A URL item keeps its link in onlineUrl, with no attachment read here.
        assertEquals(AudioVisualType.URL, recording.audioVisualType);
        assertEquals("https://example.com/videos/2014", recording.onlineUrl);

        JalveTecPhotoViewerViewModel viewer = new JalveTecPhotoViewerViewModel();
        // Starting with the list and its second photo should select index 1.
        viewer.start(photos, photos.get(1));
        // Read without awaiting, so start must set the position on the calling thread.
        assertEquals(Integer.valueOf(1), viewer.getPositionLiveData().getValue());
    }

    @Test
    public void aReloadReplacesTheComponentsStoredCategoriesAndLeavesOtherComponents() {
        // A second audio-visual component whose rows must survive the reload of component 20.
        storeComponent(29, 1, "AudioVisualComponent");
        // Stale category 209 under component 20, holding item 2091 below.
        execSQL("INSERT INTO audio_visuals_categories (audio_visuals_category_id, componentId, name, `order`) VALUES (209, 20, 'Old', 9)");
        execSQL("INSERT INTO audio_visuals (audio_visual_id, jalveTecCategoryId, `order`, title, type) VALUES (2091, 209, 1, 'Gone', 'url')");
        // Category 299 belongs to component 29 and is not part of component 20's reload.
        execSQL("INSERT INTO audio_visuals_categories (audio_visuals_category_id, componentId, name, `order`) VALUES (299, 29, 'Other', 1)");

        // execute takes the event id and the component id and answers TRUE once the load is
        // stored.
        assertEquals(Boolean.TRUE, getJalveTec.execute(1, 20).blockingGet());

        // The stale category is gone.
        assertEquals(0, count("SELECT COUNT(*) FROM audio_visuals_categories WHERE audio_visuals_category_id = 209"));
        // Its item is deleted along with it.
        assertEquals(0, count("SELECT COUNT(*) FROM audio_visuals WHERE audio_visual_id = 2091"));
        // Component 29's category is left in place.
        assertEquals(1, count("SELECT COUNT(*) FROM audio_visuals_categories WHERE componentId = 29"));
        // Observing category 202 gives an empty list as its first emission.
        assertTrue(new ObserveJalveTecUseCase(storage, facade).execute(202).blockingFirst().isEmpty());
    }
}
