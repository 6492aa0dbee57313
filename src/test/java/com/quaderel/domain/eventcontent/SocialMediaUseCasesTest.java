package com.quaderel.domain.eventcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagedList;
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
        storeComponent(32, 3, "NewsSocialMediaComponent");
        storage = new SocialMediaStorage(db, db.getSocialMediaLinkDao(), db.getSocialMediaDao(), restApi);
        CheckIfComponentDataIsLoadedUseCase loaded = new CheckIfComponentDataIsLoadedUseCase(facade, null, null, null, storage, null,
                null, null, null, null, null, null, null, null, null, null, null);
        viewModel = new SocialMediaViewModel(RuntimeEnvironment.getApplication(), preferences, new GetSocialMediaUseCase(storage, facade),
                new ObserveSocialMediaUseCase(storage, facade), new RefreshSocialMediaUseCase(storage, facade), loaded, new OpenLinkUseCase());
    }

    private List<SocialMediaNewsDomainModel> stored() {
        return new ArrayList<>(new PagedList.Builder<>(new ObserveSocialMediaUseCase(storage, facade).invoke(32).create(),
                new PagedList.Config.Builder().setPageSize(10).setEnablePlaceholders(false).build())
                .setNotifyExecutor(Runnable::run).setFetchExecutor(Runnable::run).build());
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
        viewModel.loadNews(component(32, 3, "NewsSocialMediaComponent"));

        assertEquals(Arrays.asList(3211, 3212, 3213), storedNews());
        assertEquals(Boolean.TRUE, storage.isComponentDataLoaded(new CheckIfComponentDataIsLoadedDomainBody(
                component(32, 3, "NewsSocialMediaComponent"))).blockingGet());
        viewModel.openNews(stored().get(0));
        assertEquals("https://example.com/posts/3211", viewModel.getOpenLinkLiveData().getValue().getDataString());
    }

    @Test
    public void olderPagesStopWhenTheServerHasNoMoreAndAnUnknownComponentTellsTheScreen() {
        // The first page held the two newest; the older one comes with the next page, the last.
        execSQL("INSERT INTO social_media_channel (social_media_channel_id, componentId, channelType, name) VALUES (321, 32, 'facebook', 'Page')");
        execSQL("INSERT INTO social_media_news (social_media_news_id, title, message, uuid, type, createdAt, channelId)"
                + " VALUES (3212, 'Speakers announced', '', 'news-3212', 'facebook', 1795248000000, 321)");
        assertFalse(new RefreshSocialMediaUseCase(storage, facade).invoke(3, 32).blockingGet());
        assertEquals(Arrays.asList(3212, 3213), storedNews());

        viewModel.loadNews(component(99, 3, "NewsSocialMediaComponent"));
        assertTrue(awaitValue(viewModel.getNetworkLiveData()) instanceof InfoNetworkState);
    }
}
