package jalvetec;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import io.reactivex.Single;

/** The audio-visual gallery of the audio-visual components: categories and their items, loaded from the server and as stored. */
public interface JalveTecRepository {

    /** Whether the component's data is stored. */
    Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);
}
