package jalvetec;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import com.quaderel.domain.jalvetec.model.JalveTecCategoryDomainModel;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/** The audio-visual gallery of the audio-visual components: categories and their items, loaded from the server and as stored. */
public interface JalveTecRepository {

    /** Whether the component's data is stored. */
    Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    /** Loads the component's categories and items from the server in place of the stored ones; true once stored. */
    Single<Boolean> loadJalveTec(int eventId, int componentId);

    /** The component's stored categories, by order, again on every change. */
    Observable<List<JalveTecCategoryDomainModel>> observeCategories(int componentId);

    /** The category's stored items, by order, again on every change. */
    Observable<List<AudioVisualDomainModel>> observeJalveTec(int categoryId);
}
