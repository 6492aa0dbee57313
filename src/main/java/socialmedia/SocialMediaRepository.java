package socialmedia;

import androidx.paging.DataSource;
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.domain.socialmedia.model.SocialMediaNewsDomainModel;
import io.reactivex.Single;

/**
 * The social-media news of the social-media components and their channels, loaded from the
 * server and as stored. com.quaderel.data.storage.socialmedia.SocialMediaStorage implements it.
 */
public interface SocialMediaRepository {

    /** Whether channels of the component are stored. */
    Single<Boolean> isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    /** Loads the component's channels and its newest news in place of the stored ones; true once stored. */
    Single<Boolean> loadSocialMedia(int eventId, int componentId);

    /** Loads the page of news older than the oldest stored; whether the server has more after it. */
    Single<Boolean> loadOlderNews(int eventId, int componentId);

    /** The stored news of the component, newest first, in pages. */
    DataSource.Factory<Integer, SocialMediaNewsDomainModel> getNews(int componentId);
}
