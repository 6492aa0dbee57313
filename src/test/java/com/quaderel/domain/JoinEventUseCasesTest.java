package com.quaderel.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.RestAuthApi;
import app.domain.event.AttendEventDomainBody;
import app.domain.event.EventIdDomainBody;
import app.domain.event.EventWithComponentsDomainModel;
import app.domain.event.InsertEventWithComponentsDomainBody;
import app.domain.event.LoadEventDomainBody;
import app.domain.event.ValidateAccessCodeDomainBody;
import bannermodel.BannerDomainModel;
import banners.GetBannersFromEventDomainBody;
import banners.LoadBannersDomainBody;
import bannerusecase.GetBannersFromEventUseCase;
import bannerusecase.LoadBannersUseCase;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.domain.authorization.RefreshTokenUseCase;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.event.usecase.AttendEventUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.event.usecase.LeaveEventUseCase;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase;
import com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.tag.usecase.ShouldShowEventTagPickerUseCase;
import currentuser.GetLocalCurrentUserUseCase;
import eventusecase.LoadEventWithComponentsUseCase;
import eventusecase.RequestJoinEventUseCase;
import eventusecase.ValidateAccessCodeUseCase;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import placements.BannerPopupPlacement;
import placements.BannerTopPlacement;
import logout.LogOutUserUseCase;
import profile.LoadMyProfileUseCase;
import retrofit2.Retrofit;
import tagmodel.EventTagPickerRequest;

/**
 * J09 (join an event: access code, white list, attend, make it current, its banners) and J10 (whether the tag picker
 * opens), through the use cases JoinEventViewModel, WhiteListViewModel and MainViewModel call, over SQLite and the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinEventUseCasesTest extends StorageTestSupport {

    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private EventsStorage events;
    private Retrofit retrofit;

    @Before
    public void signedIn() {
        // Both hooks have to be installed before the use cases subscribe; resetSchedulers undoes
        // them after each test.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // This client is used only for the auth API in join; the event calls go through restApi.
        retrofit = AppClient.retrofit(backend.baseUrl(), preferences);
        // EventsStorage serves both the event loading and the banner loading below.
        events = new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(), db.getAgendaNoteDao(), restApi);
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /** JoinEventViewModel.joinEvent's chain: attend, load with components, make current, then the banners. */
    private EventWithComponentsDomainModel join(int eventId) {
        RestAuthApiManager auth = new RestAuthApiManager(retrofit.create(RestAuthApi.class));
        // AttendEventUseCase needs a RefreshTokenUseCase, which is built over the same auth
        // manager and preferences.
        RefreshTokenUseCase refresh = new RefreshTokenUseCase(facade, preferences, auth, new LogOutUserUseCase(facade, auth, preferences));
        assertEquals(true, new AttendEventUseCase(facade, restApi, refresh)
                .execute(new AttendEventDomainBody(eventId, Collections.emptyList())).blockingGet());
        EventWithComponentsDomainModel loaded = (EventWithComponentsDomainModel)
                new LoadEventWithComponentsUseCase(events, facade).execute(new LoadEventDomainBody(eventId, false)).blockingGet();
        // Setting the event as current goes through SaveCurrentEventInfoUseCase, which writes the
        // current event id to preferences.
        new SetAsCurrentEventUseCase(facade, events, new SaveCurrentEventInfoUseCase(facade, preferences))
                .execute(new InsertEventWithComponentsDomainBody(loaded.event, loaded.components)).blockingGet();
        return loaded;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void joiningAnEventMakesItCurrentAndStoresItsBannersInTheirOrder() {
        EventWithComponentsDomainModel joined = join(3);
        assertEquals(Integer.valueOf(3), preferences.getCurrentEventId());
        assertTrue(backend.attendedEvents("u-anna").contains(3));

        // Picks the component whose type is BannerComponent; if several match, the last one wins.
        ComponentDomainModel bannerComponent = null;
        for (Object component : joined.components) {
            if (((ComponentDomainModel) component).type.equals("BannerComponent")) {
                bannerComponent = (ComponentDomainModel) component;
            }
        }
        assertEquals(true, new LoadBannersUseCase(events, facade)
                .execute(new LoadBannersDomainBody(bannerComponent.eventId, bannerComponent.id)).blockingGet());
        List<BannerDomainModel> banners = (List<BannerDomainModel>) new GetBannersFromEventUseCase(events, facade)
                .execute(new GetBannersFromEventDomainBody(3)).blockingGet();

        assertEquals(2, banners.size());
        // Banner 322 comes before 321, so the order follows the server's ordering rather than the
        // ids.
        assertEquals(322, banners.get(0).id);
        // The popup banner carries neither an image nor a target, while the top banner links to
        // component 31 and has its image URL.
        assertEquals(BannerPopupPlacement.INSTANCE, banners.get(0).placement);
        assertNull(banners.get(0).image);
        assertNull(banners.get(0).targetComponentId);
        assertEquals(321, banners.get(1).id);
        assertEquals(BannerTopPlacement.INSTANCE, banners.get(1).placement);
        assertEquals("https://example.com/banners/top.png", banners.get(1).image.fileUrl);
        assertEquals(Integer.valueOf(31), banners.get(1).targetComponentId);

        // loading again replaces the component's banners instead of adding to them
        new LoadBannersUseCase(events, facade).execute(new LoadBannersDomainBody(3, bannerComponent.id)).blockingGet();
        assertEquals(2, count("SELECT COUNT(*) FROM banners WHERE componentId=?", bannerComponent.id));
    }

    @Test
    public void aWrongAccessCodeIsRefusedAndTheRightOneLetsTheUserJoin() {
        ValidateAccessCodeUseCase validate = new ValidateAccessCodeUseCase(facade, restApi);
        // errorOf returns the failure, and equals compares it with AccessCodeInvalid for the same
        // event 2.
        RestApiException wrong = errorOf(validate.execute(new ValidateAccessCodeDomainBody(2, "WRONG")));
        assertEquals(new RestApiException.AccessCodeInvalid(2), wrong);

        assertEquals(true, validate.execute(new ValidateAccessCodeDomainBody(2, "TREE42")).blockingGet());
        // what JoinEventViewModel keeps once the code is accepted; the join then sends it
        preferences.saveAccessCode(2, "TREE42");
        // Preferences keep the code per event id.
        assertEquals("TREE42", preferences.getAccessCode(2));
        join(2);
        assertTrue(backend.attendedEvents("u-anna").contains(2));
    }

    @Test
    public void aWhiteListRequestIsSentOnce() {
        RequestJoinEventUseCase request = new RequestJoinEventUseCase(facade, restApi);
        // The first request for event 2 succeeds, and repeating it is refused with a
        // WhiteListException.
        assertEquals(true, request.execute(new EventIdDomainBody(2)).blockingGet());
        assertTrue(errorOf(request.execute(new EventIdDomainBody(2))) instanceof RestApiException.WhiteListException);
        // an event the user already attends takes no request
        assertTrue(errorOf(request.execute(new EventIdDomainBody(1))) instanceof RestApiException.WhiteListException);
    }

    @Test
    public void theTagPickerOpensOncePerUserInAnEventWithUserTagsAndAgainAfterLeavingIt() {
        // The profile is loaded so that a stored current user exists; the last test shows the
        // picker stays closed without one.
        UserStorage users = new UserStorage(restApi, preferences, db.getMapSettingsDao());
        LoadMyProfileUseCase profile = new LoadMyProfileUseCase(users, facade);
        profile.prepare(profile.repository.getMyProfile()).blockingGet();
        ShouldShowEventTagPickerUseCase shouldShow = new ShouldShowEventTagPickerUseCase(
                new GetCurrentEventUseCase(facade, preferences, events), preferences,
                new GetLocalCurrentUserUseCase(users, facade), facade);
        EventTagPickerRequest request = new EventTagPickerRequest(-1);

        join(1);
        // The flag is changed directly in the database after join, so that the picker check reads
        // the stored row.
        execSQL("UPDATE events SET hasUserTags = 0 WHERE event_id = 1");
        assertEquals(false, shouldShow.execute(request).blockingGet());  // an event without user tags

        execSQL("UPDATE events SET hasUserTags = 1 WHERE event_id = 1");
        // The first check in an event with user tags opens the picker and the second does not, so
        // each check that returns true counts as the showing.
        assertEquals(true, shouldShow.execute(request).blockingGet());
        assertEquals(false, shouldShow.execute(request).blockingGet());

        // After leaving event 1 and joining it again, the flag is set once more because the join
        // loads event 1 afresh.
        new LeaveEventUseCase(facade, events, preferences, preferences).execute(new EventIdDomainBody(1)).blockingGet();
        join(1);
        execSQL("UPDATE events SET hasUserTags = 1 WHERE event_id = 1");
        // Leaving the event makes the picker open again on the next check.
        assertEquals(true, shouldShow.execute(request).blockingGet());
    }

    @Test
    public void theTagPickerStaysClosedWithoutASignedInUserOrCurrentEvent() {
        ShouldShowEventTagPickerUseCase shouldShow = new ShouldShowEventTagPickerUseCase(
                new GetCurrentEventUseCase(facade, preferences, events), preferences,
                new GetLocalCurrentUserUseCase(new UserStorage(restApi, preferences, db.getMapSettingsDao()), facade), facade);
        // With no current event and no stored user, the picker stays closed.
        assertEquals(false, shouldShow.execute(new EventTagPickerRequest(-1)).blockingGet());

        join(1);
        execSQL("UPDATE events SET hasUserTags = 1 WHERE event_id = 1");
        // signed in, but the profile (the stored user) was never loaded
        assertEquals(false, shouldShow.execute(new EventTagPickerRequest(-1)).blockingGet());
    }
}
