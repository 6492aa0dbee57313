package com.quaderel.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.RestAuthApi;
import app.domain.event.AttendEventDomainBody;
import app.rest.EventApi;
import calendar.SelectedDay;
import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.domain.authorization.RefreshTokenUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.event.usecase.AttendEventUseCase;
import com.quaderel.domain.event.usecase.SaveCurrentEventInfoUseCase;
import com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import login.LoginEmailDomainBody;
import logout.LogOutUserUseCase;
import profile.LoadMyProfileUseCase;
import user.FullUserWrapper;
import okhttp3.mockwebserver.MockWebServer;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import androidx.room.Room;
import com.quaderel.data.database.RoomDB;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import schedulebody.AvailabilityBody;
import schedulebody.UnavailabilityBody;
import scheduleitem.AvailabilityItem;
import scheduleitem.UnavailabilityItem;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;

/** The use cases of the account, event and availability jobs, through the data layer and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DomainUseCasesTest {

    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private BackendStandIn backend;
    private MockWebServer server;
    private StorageRepositoryImpl storage;
    private Retrofit retrofit;

    @Before
    public void start() throws Exception {
        // The hooks must be set before any use case subscribes, and stop resets them so they do
        // not leak into other test classes.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = BackendStandIn.fromSeed();
        server = backend.start();
        storage = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        // The client is built with the same storage that the login writes tokens into, so later
        // calls run with the signed-in session.
        retrofit = AppClient.retrofit(backend.baseUrl(), storage);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void signInLoadMyProfileThenJoinAnEventWithItsAccessCodeAndMakeItTheCurrentEvent() {
        RestAuthApiManager auth = new RestAuthApiManager(retrofit.create(RestAuthApi.class));
        RestApiManager api = new RestApiManager(retrofit.create(EventApi.class), storage);
        // The login use case stores the tokens, which the non-empty access token confirms.
        new LoginUserWithEmailUseCase(auth, storage, facade).execute(new LoginEmailDomainBody("anna@example.com", "secret123", null)).blockingGet();
        assertFalse(storage.getAccessToken().isEmpty());

        // UserStorage needs a map settings DAO, so an in-memory Room database is built just to
        // supply it.
        LoadMyProfileUseCase profile = new LoadMyProfileUseCase(new UserStorage(api, storage, Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB.class).allowMainThreadQueries().build().getMapSettingsDao()), facade);
        // Loading the profile also records the current user's id, checked below as u-anna.
        FullUserWrapper me = (FullUserWrapper) profile.prepare(profile.repository.getMyProfile()).blockingGet();
        assertEquals("Anna", me.userDB.firstName);
        assertEquals("u-anna", storage.getCurrentUserId());

        // Event 2 takes an access code, as the wrong-code test in JoinEventUseCasesTest shows, so
        // the code is saved for it before attending.
        storage.saveAccessCode(2, "TREE42");
        // AttendEventUseCase takes a RefreshTokenUseCase, which in turn needs a logout use case
        // built over the same auth manager and storage.
        RefreshTokenUseCase refresh = new RefreshTokenUseCase(facade, storage, auth, new LogOutUserUseCase(facade, auth, storage));
        assertEquals(true, new AttendEventUseCase(facade, api, refresh).execute(new AttendEventDomainBody(2, Collections.emptyList())).blockingGet());
        assertTrue(backend.attendedEvents("u-anna").contains(2));

        // The event is fetched and mapped to the domain model, and saving it as current stores
        // both its id and its timezone.
        EventDomainModel event = RestModelMapper.INSTANCE.toDomainEvent(api.getEvent(2).blockingGet());
        new SaveCurrentEventInfoUseCase(facade, storage).execute(event).blockingGet();
        assertEquals(Integer.valueOf(2), storage.getCurrentEventId());
        assertEquals(event.timezone, storage.getEventTimezone());
    }

    @Test
    public void anUnavailableHourLeavesTwoFreeSlotsAndTheyGiveTheHourBack() {
        String zone = "Europe/Warsaw";
        SelectedDay day = new SelectedDay(1, "2026-12-16");
        // Midnight of the selected day in the given zone; noon is 12 × 3,600,000 = 43,200,000 ms
        // later and one is a further 3,600,000 ms.
        long dayStart = new DateTime(2026, 12, 16, 0, 0, DateTimeZone.forID(zone)).getMillis();
        long noon = dayStart + 12 * 3600_000L;
        long one = noon + 3600_000L;

        @SuppressWarnings("unchecked")
        List<AvailabilityItem> free = (List<AvailabilityItem>) new TransformUnavailabilityToAvailabilityUseCase(facade)
                .execute(new UnavailabilityBody(Collections.singletonList(new UnavailabilityItem(1, noon, one)), day, zone)).blockingGet();
        // The busy hour noon to one splits the day into dayStart to noon and one to dayStart plus
        // 86,400,000 ms.
        assertEquals(Arrays.asList(new AvailabilityItem(day, dayStart, noon), new AvailabilityItem(day, one, dayStart + 24 * 3600_000L)), free);

        @SuppressWarnings("unchecked")
        List<UnavailabilityItem> busy = (List<UnavailabilityItem>) new TransformAvailabilityToUnavailabilityUseCase(facade)
                .execute(new AvailabilityBody(free, day, zone)).blockingGet();
        // Converting the free slots back gives noon to one again, but the item's first argument
        // returns as 0 instead of 1, so only the times survive the round trip.
        assertEquals(Collections.singletonList(new UnavailabilityItem(0, noon, one)), busy);
    }
}
