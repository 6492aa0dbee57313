/*
 * Tests the social-media news screen for event 3 and component 33 through SocialMediaViewModel,
 * built over real use cases on one SocialMediaStorage. The loaded check is built directly with
 * that storage in its fifth slot and nulls everywhere else. The stored and storedNews helpers read
 * the news back through the observe use case, so the ids follow the stored order. One test loads
 * the news and opens a link; the other seeds a channel and a news row by SQL, refreshes for the
 * next page, and then loads a component the event lacks.
 */
package com.quaderel.domain.eventcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import com.quaderel.app.base.networkobserver.InfoNetworkState;
import com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel;
import com.quaderel.data.storage.socialmedia.SocialMediaStorage;
import com.quaderel.domain.socialmedia.model.SocialMediaNewsDomainModel;
import component.CheckIfComponentDataIsLoadedUseCase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import social.OpenLinkUseCase;
import socialmedia.GetSocialMediaUseCase;
import socialmedia.ObserveSocialMediaUseCase;
import socialmedia.RefreshSocialMediaUseCase;

/** J43: the social-media news screen's view model: the component's news loaded newest first, older pages, a news item's link. */
@RunWith(RobolectricTestRunner.class)
public class SocialMediaUseCasesTest extends EventContentUseCaseTest {

    private SocialMediaStorage storage;
    private SocialMediaViewModel viewModel;

    @Before
    public void createStorage() {
        storeEvent(3);
        storeComponent(33, 3, "NewsSocialMediaComponent");
        storage = new SocialMediaStorage(db, db.getSocialMediaLinkDao(), db.getSocialMediaDao(), restApi);
        // Only the social-media storage is supplied, since the check is only ever asked about a
        // news component here.
        CheckIfComponentDataIsLoadedUseCase loaded = new CheckIfComponentDataIsLoadedUseCase(facade, null, null, null, storage, null,
                null, null, null, null, null, null, null, null, null, null, null);
        viewModel = new SocialMediaViewModel(RuntimeEnvironment.getApplication(), preferences, new GetSocialMediaUseCase(storage, facade),
                new ObserveSocialMediaUseCase(storage, facade), new RefreshSocialMediaUseCase(storage, facade), loaded, new OpenLinkUseCase());
    }

    private List<SocialMediaNewsDomainModel> stored() {
        // Flattens component 33's paged news into one list through the inherited pagedItems
        // helper.
        return pagedItems(new ObserveSocialMediaUseCase(storage, facade).invoke(33));
    }

    private List<Integer> storedNews() {
        List<Integer> ids = new ArrayList<>();
        for (SocialMediaNewsDomainModel news : stored()) {
            ids.add(news.id);
        }
        return ids;
    }

    @Test
    public void theNewsLoadNewestFirstAndANewsItemOpensItsLink() {
        viewModel.loadNews(component(33, 3, "NewsSocialMediaComponent"));

        // Ids 3311, 3312 and 3313 in that order: the newest first.
        assertEquals(Arrays.asList(3311, 3312, 3313), storedNews());
        assertEquals(Boolean.TRUE, storage.isComponentDataLoaded(new CheckIfComponentDataIsLoadedDomainBody(
                component(33, 3, "NewsSocialMediaComponent"))).blockingGet());
        // The first stored item, 3311, is the newest; opening it posts an Intent whose data string
        // is that item's link.
        viewModel.openNews(stored().get(0));
        assertEquals("https://example.com/posts/3311", viewModel.getOpenLinkLiveData().getValue().getDataString());
    }

    @Test
    public void olderPagesStopWhenTheServerHasNoMoreAndAnUnknownComponentTellsTheScreen() {
        // The first page held the two newest; the older one comes with the next page, the last.
        execSQL("INSERT INTO social_media_channel (social_media_channel_id, componentId, channelType, name) VALUES (331, 33, 'facebook', 'Page')");
        execSQL("INSERT INTO social_media_news (social_media_news_id, title, message, uuid, type, createdAt, channelId)"
                + " VALUES (3312, 'Speakers announced', '', 'news-3312', 'facebook', 1795248000000, 331)");
        // False means the server has no later page; the older item 3313 now follows the seeded
        // 3312.
        assertFalse(new RefreshSocialMediaUseCase(storage, facade).invoke(3, 33).blockingGet());
        assertEquals(Arrays.asList(3312, 3313), storedNews());

        // Component 99 is not stored for event 3, and the failure reaches the screen as an info
        // state rather than an exception.
        viewModel.loadNews(component(99, 3, "NewsSocialMediaComponent"));
        assertTrue(awaitValue(viewModel.getNetworkLiveData()) instanceof InfoNetworkState);
    }
}
