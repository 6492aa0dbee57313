package com.quaderel.data.storage.privario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.model.ComponentIconDomainModel;
import com.quaderel.domain.exceptions.RestApiException;
import io.reactivex.schedulers.Schedulers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import photoboothparams.PrivaRioAddParams;
import photoboothparams.PrivaRioDeleteParams;
import photoboothparams.PrivaRioLikeParams;
import photoboothparams.PrivaRioPageParams;
import photoboothparams.PrivaRioPhotoParams;
import photoboothparams.PrivaRioReportParams;
import privario.PrivaRioDomainModel;

/** J37: the photo booth's photos, loaded into Room with their authors, liked, reported and deleted through the storage. */
@RunWith(RobolectricTestRunner.class)
public class PrivaRioStorageTest extends StorageTestSupport {

    private PrivaRioStorage storage;

    @Before
    public void createStorage() {
        // Schedulers.trampoline runs the storage's Rx work on the calling thread, so each
        // blockingGet returns only after the database writes have finished.
        storage = new PrivaRioStorage(db, db.getPrivarioDao(), Schedulers.trampoline(), restApi);
        // Event 3 and component 31 are the ids that every params object and SQL count below refers
        // to.
        storeEvent(3);
        storeComponent(31, 3, "photo_booth");
    }

    /**
     * The first emission of the observable is the row as it is stored at that moment, so the row
     * has to be read again after each write to see the change.
     */
    private PrivaRioDomainModel stored(int photoId) {
        return (PrivaRioDomainModel) storage.observePrivaRioPhotoFromDB(new PrivaRioPhotoParams(photoId)).blockingFirst();
    }

    private boolean isComponentDataLoaded() {
        ComponentDomainModel component = new ComponentDomainModel(31, 3, "Photo booth", "photo_booth", 1.0, true, true, null,
                "comp-31", new ComponentIconDomainModel(3, ""));
        return (Boolean) storage.isComponentDataLoaded(new CheckIfComponentDataIsLoadedDomainBody(component)).blockingGet();
    }

    @Test
    public void thePhotosLoadInPlaceOfTheStoredOnesWithTheirAuthors() {
        // Nothing has been loaded for component 31 yet, so the flag starts false and only turns
        // true after loadPhotoPage below.
        assertFalse(isComponentDataLoaded());
        // The stale photo row names user 'u-old', so that user is inserted first; photo 700 is not
        // on the server's page, which lets the test show that the load removes it.
        execSQL("INSERT INTO users (id, firstName, lastName, qrCode, tags, pelraVanFilterTags) VALUES ('u-old', 'Old', 'User', '', '[]', '[]')");
        execSQL("INSERT INTO photo_booth_photos VALUES (700, 'u-old', 31, 0, 0, 0, 0, 1, 'https://example.com/old.jpg', '', '', 'image/jpeg', 1, 1, 1.0)");

        assertEquals(Boolean.TRUE, storage.loadPhotoPage(new PrivaRioPageParams(3, 31)).blockingGet());

        assertTrue(isComponentDataLoaded());
        // After the load, component 31 holds the server page's two photos and photo 700 is gone,
        // so the load replaced the rows instead of adding to them.
        assertEquals(2, count("SELECT COUNT(*) FROM photo_booth_photos WHERE componentId = 31"));
        assertEquals(0, count("SELECT COUNT(*) FROM photo_booth_photos WHERE photo_booth_photo_id = 700"));
        // Photo 701 comes back joined to its author, with the image URL, like count and liked flag
        // that the server sent.
        PrivaRioDomainModel photo = stored(701);
        assertEquals("Ewa", photo.user.getFirstName());
        assertEquals("https://example.com/photos/9701.jpg", photo.imageAttachment.fileUrl);
        assertEquals(1, photo.likesCounter);
        assertFalse(photo.isLiked);
    }

    @Test
    public void anAddedPhotoIsStoredUnderItsComponent() {
        storage.loadPhotoPage(new PrivaRioPageParams(3, 31)).blockingGet();

        storage.addPhoto(new PrivaRioAddParams(3, 31, 9801)).blockingGet();

        // The page loaded two rows and the added photo makes three.
        assertEquals(3, count("SELECT COUNT(*) FROM photo_booth_photos WHERE componentId = 31"));
    }

    @Test
    public void aLikeAndAReportAreStoredAsTheServerTookThem() {
        storage.loadPhotoPage(new PrivaRioPageParams(3, 31)).blockingGet();

        // Liking 701 raises its counter from 1 to 2, and the unlike below brings it back to 1; the
        // stored counter follows the server's answer each time.
        storage.updatePhotoIsLikedStatus(new PrivaRioLikeParams(3, 31, 701, true)).blockingGet();
        storage.reportPhoto(new PrivaRioReportParams(3, 31, 702)).blockingGet();

        PrivaRioDomainModel liked = stored(701);
        assertTrue(liked.isLiked);
        assertEquals(2, liked.likesCounter);
        assertTrue(stored(702).isReported);
        assertTrue(backend.isReportedBy(702, "u-anna"));

        storage.updatePhotoIsLikedStatus(new PrivaRioLikeParams(3, 31, 701, false)).blockingGet();

        assertFalse(stored(701).isLiked);
        assertEquals(1, stored(701).likesCounter);
    }

    @Test
    public void deletingAnotherUsersPhotoIsRefusedAndKeepsIt() {
        storage.loadPhotoPage(new PrivaRioPageParams(3, 31)).blockingGet();

        // errorOf returns the exception that the Single fails with, so the test can check its
        // subtype.
        RestApiException error = errorOf(storage.deletePhoto(new PrivaRioDeleteParams(3, 31, 701)));

        assertTrue(error instanceof RestApiException.NotAuthorizedException);
        // The refused delete leaves photo 701's row in the database.
        assertEquals(1, count("SELECT COUNT(*) FROM photo_booth_photos WHERE photo_booth_photo_id = 701"));
    }
}
