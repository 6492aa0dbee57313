/*
 * Tests the photo booth flow for event 3 and component 31: loading photos, listing them newest
 * first, liking, reporting, adding one from the camera, and deleting. PrivaRioStorage is built
 * with Schedulers.trampoline(), so its work runs on the calling thread and each assertion sees
 * finished writes. The photos and ids helpers read the paged list back as plain items and their
 * ids, in stored order, and the tests compare these against expected orders. The view-model tests
 * wire real use cases over the same storage, and the backend fixture confirms effects on the
 * server side, such as a report.
 */
package com.quaderel.domain.eventcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.app.base.networkobserver.InfoNetworkState;
import com.quaderel.app.ui.event.privario.PrivaRioViewModel;
import com.quaderel.app.ui.event.privario.details.PhotoViewModel;
import com.quaderel.domain.component.model.ComponentDomainModel;
import android.os.Looper;
import attachments.UploadAttachmentUseCase;
import privario.AddPrivaRioPhotoUseCase;
import privario.PrivaRioRefreshedState;
import privario.PrivaRioSuccess;
import static org.robolectric.Shadows.shadowOf;
import com.quaderel.data.storage.privario.PrivaRioStorage;
import com.quaderel.domain.exceptions.RestApiException;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import photoboothparams.PrivaRioDeleteParams;
import photoboothparams.PrivaRioLikeParams;
import photoboothparams.PrivaRioPageParams;
import photoboothparams.PrivaRioPhotoParams;
import photoboothparams.PrivaRioReportParams;
import privario.DeletePrivaRioPhotoUseCase;
import privario.LikePrivaRioPhotoUseCase;
import privario.LoadPrivaRioPhotosUseCase;
import privario.ObservePrivaRioPhotoUseCase;
import privario.PrivaRioDomainModel;
import privario.ReportPrivaRioPhotoUseCase;

/** J37: the photo screen's view model; the photo booth's photo list (newest first, in pages), a photo liked and reported, and only its author deleting it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoBoothUseCasesTest extends EventContentUseCaseTest {

    private PrivaRioStorage storage;

    @Before
    public void createStorage() {
        storeEvent(3);
        storeComponent(31, 3, "photo_booth");
        // The trampoline scheduler runs queued work in order on the current thread, which keeps
        // the storage synchronous inside the test.
        storage = new PrivaRioStorage(db, db.getPrivarioDao(), Schedulers.trampoline(), restApi);
    }

    /**
     * Flattens component 31's paged photos into one list through the inherited pagedItems helper.
     */
    private List<PrivaRioDomainModel> photos() {
        return pagedItems(storage.getPhotos(31));
    }

    /**
     * Keeps the list's order, so comparing ids also checks the sort.
     */
    private static List<Integer> ids(List<PrivaRioDomainModel> photos) {
        List<Integer> ids = new ArrayList<>();
        for (PrivaRioDomainModel photo : photos) {
            ids.add(photo.id);
        }
        return ids;
    }

    @Test
    public void theLoadedPhotosAreListedNewestFirstAndALikeIsStored() {
        CheckIfComponentDataIsLoadedDomainBody body = new CheckIfComponentDataIsLoadedDomainBody(component(31, 3, "PrivaRioComponent"));
        // The storage goes in loadedCheck's fourth slot; before any load the check reports false.
        assertEquals(Boolean.FALSE, loadedCheck(null, null, null, storage, null).invoke(body).blockingGet());

        assertEquals(Boolean.TRUE, new LoadPrivaRioPhotosUseCase(facade, storage).invoke(new PrivaRioPageParams(3, 31)).blockingGet());

        assertEquals(Boolean.TRUE, loadedCheck(null, null, null, storage, null).invoke(body).blockingGet());
        List<PrivaRioDomainModel> photos = photos();
        // 702 before 701: the newest photo comes first.
        assertEquals(Arrays.asList(702, 701), ids(photos));
        assertEquals("Ewa", photos.get(1).user.getFirstName());

        // The params carry event 3, component 31, photo 702, and true to like it.
        assertEquals(Boolean.TRUE, new LikePrivaRioPhotoUseCase(facade, storage).invoke(new PrivaRioLikeParams(3, 31, 702, true)).blockingGet());
        PrivaRioDomainModel liked = new ObservePrivaRioPhotoUseCase(facade, storage).invoke(new PrivaRioPhotoParams(702)).blockingFirst();
        assertTrue(liked.isLiked);
        // One like sets the counter to 1 on the observed photo, and the list reads the same stored
        // row, so it shows 1 as well.
        assertEquals(1, liked.likesCounter);
        assertEquals(1, photos().get(0).likesCounter);
    }

    @Test
    public void thePhotoBoothScreenLoadsThePhotosAndAddsOneTakenWithTheCamera() {
        // The same preferences object fills two of the constructor's slots.
        PrivaRioViewModel viewModel = new PrivaRioViewModel(new LoadPrivaRioPhotosUseCase(facade, storage),
                new LikePrivaRioPhotoUseCase(facade, storage), new ReportPrivaRioPhotoUseCase(facade, storage),
                new AddPrivaRioPhotoUseCase(facade, storage), new UploadAttachmentUseCase(restApi, facade), preferences, storage,
                preferences, loadedCheck(null, null, null, storage, null));
        ComponentDomainModel photoBooth = component(31, 3, "PrivaRioComponent");

        viewModel.loadPhotos(photoBooth);
        // After a load the state is the refreshed state, and the stored order is the same as in
        // the first test.
        assertEquals(PrivaRioRefreshedState.INSTANCE, awaitValue(viewModel.getStateLiveData()));
        assertEquals(Arrays.asList(702, 701), ids(photos()));

        // The camera stand-in's picture, as JPEG bytes.
        viewModel.addPhoto(photoBooth, new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Runs the tasks queued on the main looper, so work that addPhoto posted there has
        // finished before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PrivaRioSuccess.INSTANCE, viewModel.getStateLiveData().getValue());
        List<PrivaRioDomainModel> photos = photos();
        // The added photo makes three and, being the newest, comes first with the current user as
        // its author.
        assertEquals(3, photos.size());
        assertEquals("Anna", photos.get(0).user.getFirstName());
    }

    @Test
    public void thePhotoScreenShowsThePhotoAndLetsOnlyItsAuthorDeleteIt() {
        new LoadPrivaRioPhotosUseCase(facade, storage).invoke(new PrivaRioPageParams(3, 31)).blockingGet();
        // Sets the current user id; photo 702 belongs to another user, so isMine is false and the
        // delete below is refused.
        preferences.saveCurrentUserId("u-anna");
        PhotoViewModel viewModel = new PhotoViewModel(new ObservePrivaRioPhotoUseCase(facade, storage),
                new DeletePrivaRioPhotoUseCase(facade, storage), new LikePrivaRioPhotoUseCase(facade, storage),
                new ReportPrivaRioPhotoUseCase(facade, storage), preferences);

        viewModel.observePhoto(702);
        PrivaRioDomainModel photo = awaitValue(viewModel.getPhotoLiveData());
        assertFalse(viewModel.isMine(photo));
        viewModel.toggleLike(component(31, 3, "PrivaRioComponent"), photo);
        // Reads the stored row rather than the view model's LiveData, to show that the like
        // reached storage.
        assertTrue(((PrivaRioDomainModel) storage.observePrivaRioPhotoFromDB(new PrivaRioPhotoParams(702)).blockingFirst()).isLiked);

        viewModel.deletePhoto(component(31, 3, "PrivaRioComponent"), photo);
        // A refused delete reaches the screen as an info state, and the deleted LiveData stays
        // unset.
        assertTrue(awaitValue(viewModel.getNetworkLiveData()) instanceof InfoNetworkState);
        assertEquals(null, viewModel.getPhotoDeletedLiveData().getValue());
    }

    @Test
    public void aReportedPhotoStaysButOnlyItsAuthorDeletesIt() {
        new LoadPrivaRioPhotosUseCase(facade, storage).invoke(new PrivaRioPageParams(3, 31)).blockingGet();

        // Reporting photo 701 succeeds; the photo stays in the list, marked as reported.
        assertEquals(Boolean.TRUE, new ReportPrivaRioPhotoUseCase(facade, storage).invoke(new PrivaRioReportParams(3, 31, 701)).blockingGet());
        assertTrue(photos().get(1).isReported);
        // The backend fixture holds the report of photo 701 under that user id.
        assertTrue(backend.isReportedBy(701, "u-anna"));

        // Photo 702 is Piotr's: Anna may not delete it, and it stays stored.
        RestApiException error = errorOf(new DeletePrivaRioPhotoUseCase(facade, storage).invoke(new PrivaRioDeleteParams(3, 31, 702)));
        assertTrue(error instanceof RestApiException.NotAuthorizedException);
        // The refused delete leaves both photos in their order, and the report of 701 did not mark
        // 702.
        assertEquals(Arrays.asList(702, 701), ids(photos()));
        assertFalse(photos().get(0).isReported);
    }
}
