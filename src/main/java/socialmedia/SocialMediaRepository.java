package socialmedia;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import io.reactivex.Single;

/** The social-media news of the social-media components and their channels, loaded from the server and as stored. */
public interface SocialMediaRepository {

    /** Whether the component's data is stored. */
    Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);
}
