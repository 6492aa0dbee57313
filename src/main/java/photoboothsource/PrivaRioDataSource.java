package photoboothsource;

import androidx.paging.DataSource;
import io.reactivex.Observable;
import privario.PrivaRioDomainModel;
import io.reactivex.Single;

import photoboothparams.PrivaRioAddParams;
import photoboothparams.PrivaRioDeleteParams;
import photoboothparams.PrivaRioLikeParams;
import photoboothparams.PrivaRioPageParams;
import photoboothparams.PrivaRioPhotoParams;
import photoboothparams.PrivaRioReportParams;

/**
 * The photo booth's photos, from the server and as stored. PrivaRioStorage implements it; the
 * photo booth use cases hold it. Each Single gives true once the change is stored.
 */
public interface PrivaRioDataSource {

    Single addPhoto(PrivaRioAddParams params);

    Single deletePhoto(PrivaRioDeleteParams params);

    /** Loads the component's photos; they replace the stored ones. */
    Single loadPhotoPage(PrivaRioPageParams params);

    /** The stored photo with its author (a PrivaRioDomainModel), again on every change. */
    Observable observePrivaRioPhotoFromDB(PrivaRioPhotoParams params);

    Single reportPhoto(PrivaRioReportParams params);

    Single updatePhotoIsLikedStatus(PrivaRioLikeParams params);

    /** The stored photos of the component with their authors (PrivaRioDomainModel), newest first, in pages. */
    DataSource.Factory<Integer, PrivaRioDomainModel> getPhotos(int componentId);
}
