package exhibitors;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import exhibitorbody.ExhibitorContactBody;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/**
 * The exhibitors of the exhibitors components, loaded from the server and as stored.
 * com.quaderel.data.storage.exhibitors.ExhibitorsStorage implements it.
 */
public interface ExhibitorsRepository {

    /** Whether exhibitors of the component are stored. */
    Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    /** Loads the component's exhibitors with their contact persons and files in place of the stored ones; true once stored. */
    Single<Boolean> loadExhibitors(int eventId, int componentId);

    /** Loads the exhibitors of all the event's exhibitor components (the interactive maps join only stored ones); true once stored. */
    Single<Boolean> loadEventExhibitors(int eventId);

    /** The component's stored exhibitors, the VIP ones first, each group in its order; again on every change. */
    Observable<List<ExhibitorDomainModel>> observeExhibitors(int componentId);

    /** One stored exhibitor with its contact persons, files and stands; again on every change. */
    Observable<ExhibitorDomainModel> observeExhibitor(int exhibitorId);

    /** An exhibitor's contact user, an app user: their profile from the server. */
    Single<UserDomainModel> getExhibitorContactUser(ExhibitorContactBody body);
}
