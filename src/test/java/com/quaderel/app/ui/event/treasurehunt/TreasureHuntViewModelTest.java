/*
 * Drives the treasure hunt, shop, trade fair and gamification view models the way their screens do
 * and checks what each posts to its LiveData, waiting on asynchronous values with the inherited
 * awaitValue. The treasure hunt test scans a treasure through the validation use case, then
 * reloads the leaderboard and the treasures so the new score, place and collected flag show. The
 * shop and trade fair tests load a leaderboard once and read the current user's or group's result.
 * The gamification test feeds scanned codes in turn. Every test shares the inherited preferences,
 * REST client and database, so a saved current user id decides whose row is picked out.
 */
package com.quaderel.app.ui.event.treasurehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.treasurehunt.ui.TreasureHuntFragmentArgs;
import app.ui.tickets.TicketDiffCallback;
import com.quaderel.app.ui.event.gamification.GamificationViewModel;
import com.quaderel.app.ui.event.naszsklep.NaszSklepArgs;
import com.quaderel.app.ui.event.naszsklep.NaszSklepViewModel;
import com.quaderel.app.ui.event.targispecjal.TargiSpecjalViewModel;
import com.quaderel.data.storage.events.EventsStorage;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.component.usecase.GetLocalComponentUseCase;
import com.quaderel.domain.eventcontent.EventContentUseCaseTest;
import com.quaderel.domain.naszsklep.model.NaszSklepLeaderBoardEntryDomainModel;
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel;
import gamificationstate.GamificationFriendAdded;
import gamificationstate.GamificationFriendAlreadyAdded;
import gamificationstate.GamificationInvalidCode;
import java.util.List;
import leaderboard.GetNaszSklepLeaderBoardUseCase;
import leaderboard.GetTargiSpecjalLeaderBoardUseCase;
import leaderboard.LeaderBoardEntryDomainModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import treasurehunt.GetTreasureHuntLeaderBoardUseCase;
import treasurehunt.GetTreasureHuntTreasuresUseCase;
import treasurehunt.TreasureHuntShowOnboarding;
import treasurehunt.ValidateTreasureHuntQrCodeUseCase;
import treasurehuntmodel.ValidateTreasureHuntQrCodeDomainBody;
import user.GetMyProfileUseCase;

/**
 * J41 from the treasure hunt, leaderboard and gamification view models, built with the arguments
 * the DI graph gives them, over the REST client and the backend stand-in (event 1: treasure hunt
 * 46, shop 47, trade fair 48), signed in as Anna.
 */
@RunWith(RobolectricTestRunner.class)
public class TreasureHuntViewModelTest extends EventContentUseCaseTest {

    /**
     * Builds a new view model for component 46 of event 1 with its parameters already set, so each
     * caller gets one ready to load; calling it again yields a second instance over the same
     * preferences.
     */
    private TreasureHuntViewModel treasureHunt() {
        TreasureHuntViewModel viewModel = new TreasureHuntViewModel(RuntimeEnvironment.getApplication(), preferences, preferences,
                new GetTreasureHuntLeaderBoardUseCase(restApi, facade), new GetTreasureHuntTreasuresUseCase(restApi, facade));
        viewModel.setTreasureHuntParameters(new TreasureHuntFragmentArgs(component(46, 1, "TreasureHuntComponent"), null));
        return viewModel;
    }

    /**
     * Wraps the events storage over the test database and REST client; the shop and trade fair
     * view models take it to read the stored component.
     */
    private GetLocalComponentUseCase localComponent() {
        return new GetLocalComponentUseCase(facade, new EventsStorage(db, db.getAgendaItemDao(), db.getAgendaComponentDao(),
                db.getAgendaNoteDao(), restApi));
    }

    @Test
    public void aFoundTreasureCountsOnTheLeaderboard() {
        // Saved before the view model is built, so the leaderboard rows can be matched against
        // this id.
        preferences.saveCurrentUserId("u-anna");
        TreasureHuntViewModel viewModel = treasureHunt();
        // The first view model over these preferences posts the onboarding marker on its refresh
        // LiveData.
        assertSame(TreasureHuntShowOnboarding.INSTANCE, awaitValue(viewModel.getRefreshLiveData()));
        viewModel.loadLeaderBoard(false);
        assertEquals(1, awaitValue(viewModel.getLeaderBoardLiveData()).size());
        // Before any scan the leaderboard holds a single row and none of it is the current user's,
        // so no current-user result is posted.
        assertNull(viewModel.getCurrentUserResultLiveData().getValue());

        // the QR reader hands the scanned treasure to the server
        new ValidateTreasureHuntQrCodeUseCase(restApi, facade)
                .validateTreasureHuntQrCode(new ValidateTreasureHuntQrCodeDomainBody(1, 46, "TREASURE-462")).blockingGet();
        // Reloads with true after the scan, whereas the first load passed false.
        viewModel.loadLeaderBoard(true);

        // The predicate skips values until the list has two rows, so the one-row list from before
        // the scan is not the one read.
        List<TreasureHuntLeaderBoardEntryDomainModel> rows = awaitValue(viewModel.getLeaderBoardLiveData(), list -> list.size() == 2);
        assertEquals("u-ewa", rows.get(0).getUser().getId());
        // After the scan the current user has 5 points and is second, behind the other user in row
        // 0.
        TreasureHuntLeaderBoardEntryDomainModel mine = awaitValue(viewModel.getCurrentUserResultLiveData());
        assertEquals(5, mine.getPoints());
        assertEquals(2, mine.getPlace());
        // the row of a user whom another passes (same user and points, new place) is redrawn
        assertFalse(new TicketDiffCallback(4).areContentsTheSame(mine,
                new TreasureHuntLeaderBoardEntryDomainModel(mine.getUser(), mine.getPoints(), 3)));
        viewModel.loadTreasures();
        // The scanned treasure is at index 1 of the treasure list and now reads as collected.
        assertEquals(true, awaitValue(viewModel.getTreasuresLiveData()).get(1).getCollected());
        // A second view model over the same preferences posts nothing on its refresh LiveData, so
        // the onboarding the first one showed is remembered through the preferences.
        assertNull("the onboarding shows once", treasureHunt().getRefreshLiveData().getValue());
    }

    @Test
    public void theShopResultSumsTheUsersSales() {
        preferences.saveCurrentUserId("u-anna");
        NaszSklepViewModel viewModel = new NaszSklepViewModel(RuntimeEnvironment.getApplication(), preferences,
                new GetNaszSklepLeaderBoardUseCase(restApi, facade), localComponent(), preferences);
        viewModel.setNaszSklepParameters(new NaszSklepArgs(component(47, 1, "LivioComponent")));
        // One load with false; the result then gives the first row's amount and the current user's
        // own entry.
        viewModel.loadLeaderBoard(false);

        List<NaszSklepLeaderBoardEntryDomainModel> rows = awaitValue(viewModel.getLeaderBoardLiveData());
        // A delta of 0.0 makes the amount compare exactly.
        assertEquals(400.0, rows.get(0).amount, 0.0);
        // The whole expected entry is compared with equals, so each of its four fields must match.
        assertEquals(new NaszSklepLeaderBoardEntryDomainModel(2, "u-anna", "Example Ltd", 650.0),
                awaitValue(viewModel.getCurrentUserResultLiveData()));
    }

    @Test
    public void theTradeFairMarksTheUsersGroup() {
        // No current user id is saved here; the user's group is found through GetMyProfileUseCase
        // over the user storage.
        TargiSpecjalViewModel viewModel = new TargiSpecjalViewModel(RuntimeEnvironment.getApplication(), preferences,
                new GetTargiSpecjalLeaderBoardUseCase(restApi, facade), localComponent(), preferences,
                new GetMyProfileUseCase(new UserStorage(restApi, preferences, db.getMapSettingsDao()), facade));
        viewModel.setTargiSpecjalParameters(component(48, 1, "TargiSpecjalComponent"));
        viewModel.loadLeaderBoard(false);

        List<LeaderBoardEntryDomainModel> rows = awaitValue(viewModel.getLeaderBoardLiveData());
        assertEquals("Red team", rows.get(0).groupName);
        // The user's group is not the first row of the leaderboard, so it is read from its own
        // LiveData.
        assertEquals("Blue team", awaitValue(viewModel.getMyGroupLiveData()).groupName);
    }

    @Test
    public void eachPersonCountsOnceInTheGame() {
        GamificationViewModel viewModel = new GamificationViewModel(preferences);
        viewModel.setGamificationParameters(28);
        viewModel.onCodeScanned("QR-EWA");
        // The first scan of a code adds a friend, with a count of 1 in the posted state.
        assertEquals(new GamificationFriendAdded(1), awaitValue(viewModel.getStateLiveData()));
        // The same code with spaces around it is treated as already added, so the spaces play no
        // part in the match.
        viewModel.onCodeScanned(" QR-EWA ");
        // The predicate waits past the earlier FriendAdded state still held by the LiveData.
        assertSame(GamificationFriendAlreadyAdded.INSTANCE, awaitValue(viewModel.getStateLiveData(), s -> s != null && !(s instanceof GamificationFriendAdded)));
        // An empty code is reported as invalid.
        viewModel.onCodeScanned("");
        assertSame(GamificationInvalidCode.INSTANCE, awaitValue(viewModel.getStateLiveData(), s -> s == GamificationInvalidCode.INSTANCE));
        // After the three scans the friend count is still one, since neither the repeat nor the
        // empty code added anyone.
        assertEquals(1, (int) viewModel.getFriendsCountLiveData().getValue());
    }
}
