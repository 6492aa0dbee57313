/*
 * Handles the results of network calls made by several event view models and posts state or
 * refresh events to the matching model's LiveData. The type fixed at construction decides which
 * ViewModel subtype the stored model is cast to and which state objects are posted, and
 * notifyState gates most posts. doOnSuccess sends Boolean results to postStateUpdate and
 * leaderboard lists to handleLeaderBoard, and each switches on the same type again. Casts happen
 * per call, so a type that doesn't match the stored model fails with ClassCastException.
 */
package app.event.booking;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.booking.BookingViewModel;
import com.quaderel.app.ui.event.bralavo.BralaVoViewModel;
import com.quaderel.app.ui.event.forms.FormsViewModel;
import com.quaderel.app.ui.event.leadscan.LeadScanViewModel;
import com.quaderel.app.ui.event.leadscan.formslist.LeadScanFormsListViewModel;
import com.quaderel.app.ui.event.naszsklep.NaszSklepViewModel;
import com.quaderel.app.ui.event.privario.PrivaRioViewModel;
import com.quaderel.app.ui.event.quiz.QuizViewModel;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel;
import com.quaderel.domain.naszsklep.model.NaszSklepLeaderBoardEntryDomainModel;
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel;

import app.quiz.state.QuizRefreshed;
import app.quiz.state.QuizRetry;

import bralavo.BralaVoErrorState;
import bralavo.BralaVoRefreshErrorState;

import forms.FormsRefreshedState;

import java.util.Iterator;
import java.util.List;

import leadscan.LeadScanRefreshedState;

import leadscanforms.LeadScanFormsRefreshedState;

import com.quaderel.app.ui.event.naszsklep.RefreshFailedEvent;
import com.quaderel.app.ui.event.naszsklep.RefreshSucceededEvent;

import observer.EventLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserver;

import privario.PrivaRioContentState;
import privario.PrivaRioErrorState;
import privario.PrivaRioRefreshedState;


import storage.StorageRepositoryImpl;

import treasurehunt.TreasureHuntRefreshFailed;
import treasurehunt.TreasureHuntRefreshSucceeded;

/**
 * Shared result callback for several event view models; the type selects the view model and its states.
 */
public final class ViewModelCallback extends NetworkObserver {

    /**
     * Model per type: 0 booking, 1 BralaVo, 2 forms, 3 lead scan, 4 lead-scan forms list, 5
     * NaszSklep, 6 PrivaRio, 7 quiz, 8 treasure hunt. postStateUpdate uses its default branch for
     * 7 and handleLeaderBoard for 8.
     */
    public final int type;
    public final ViewModel viewModel;
    /**
     * When false, most branches post nothing. BralaVo still posts its error state, leaderboards
     * are still published, and PrivaRio posts a content state instead of a refreshed one.
     */
    public final boolean notifyState;

    /**
     * Fixes type 1, so this instance only follows the BralaVo branches, and successes are ignored.
     */
    public ViewModelCallback(BralaVoViewModel viewModel, boolean notifyState, EventLiveData responseLiveData, EventLiveData fullscreenLoadingLiveData, NetworkObserverMode networkObserverMode) {
        super(responseLiveData, fullscreenLoadingLiveData, networkObserverMode);
        this.type = 1;
        this.viewModel = viewModel;
        this.notifyState = notifyState;
    }

    @Override
    public final void doOnError(Throwable error) {
        int type = this.type;
        ViewModel viewModel = this.viewModel;
        boolean notifyState = this.notifyState;
        // Types 2, 3, 4 and any unknown value reach the default branch, which only null-checks the
        // error and posts nothing.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                if (notifyState) {
                    ((BookingViewModel) viewModel).getStateLiveData().postValue(BookingErrorState.instance);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(error, "error");
                BralaVoViewModel bralaVoViewModel = (BralaVoViewModel) viewModel;
                // The error state is always posted; with notifyState a refresh-error state
                // follows. LiveData.postValue keeps only the latest value if both land before the
                // main thread dispatches, so observers may see just the second.
                bralaVoViewModel.getStateLiveData().postValue(BralaVoErrorState.INSTANCE);
                if (notifyState) {
                    bralaVoViewModel.getStateLiveData().postValue(BralaVoRefreshErrorState.INSTANCE);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(error, "error");
                if (notifyState) {
                    ((NaszSklepViewModel) viewModel).getRefreshLiveData().postValue(RefreshFailedEvent.INSTANCE);
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(error, "error");
                if (notifyState) {
                    ((PrivaRioViewModel) viewModel).getStateLiveData().postValue(PrivaRioErrorState.INSTANCE);
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(error, "error");
                if (notifyState) {
                    ((QuizViewModel) viewModel).getStateLiveData().postValue(QuizRetry.INSTANCE);
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(error, "error");
                if (notifyState) {
                    ((TreasureHuntViewModel) viewModel).getRefreshLiveData().postValue(TreasureHuntRefreshFailed.INSTANCE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                return;
        }
    }

    @Override
    public final void doOnSuccess(Object obj) {
        // Types 0, 2, 3, 4 and 7 expect a Boolean, 5 and 8 a leaderboard List, and 6 the
        // photo booth load's Boolean. Type 1 and every unlisted type ignore the result.
        switch (this.type) {
            case 0:
                // Unboxing throws NullPointerException on a null result; postStateUpdate does not
                // branch on the Boolean's value.
                postStateUpdate(((Boolean) obj).booleanValue());
                return;
            case 2:
                postStateUpdate(((Boolean) obj).booleanValue());
                return;
            case 3:
                postStateUpdate(((Boolean) obj).booleanValue());
                return;
            case 4:
                postStateUpdate(((Boolean) obj).booleanValue());
                return;
            case 5:
                handleLeaderBoard((List) obj);
                return;
            case 6:
                // The response is only null-checked; notifyState chooses between the refreshed
                // event and a new content state built with null and false.
                Intrinsics.checkNotNullParameter((Boolean) obj, "response");
                boolean notifyState = this.notifyState;
                ViewModel viewModel = this.viewModel;
                if (notifyState) {
                    ((PrivaRioViewModel) viewModel).getStateLiveData().postValue(PrivaRioRefreshedState.INSTANCE);
                    return;
                } else {
                    ((PrivaRioViewModel) viewModel).getStateLiveData().postValue(new PrivaRioContentState(null, false));
                    return;
                }
            case 7:
                postStateUpdate(((Boolean) obj).booleanValue());
                return;
            case 8:
                handleLeaderBoard((List) obj);
                return;
            default:
                return;
        }
    }

    /**
     * Publishes the leaderboard and derives the current user's entry. Only types 5 and 8 reach
     * this from doOnSuccess, and every type other than 5 is handled as treasure hunt.
     */
    public final void handleLeaderBoard(List list) {
        int type = this.type;
        ViewModel viewModel = this.viewModel;
        boolean notifyState = this.notifyState;
        switch (type) {
            case 5:
                Intrinsics.checkNotNullParameter(list, "response");
                if (notifyState) {
                    ((NaszSklepViewModel) viewModel).getRefreshLiveData().postValue(RefreshSucceededEvent.INSTANCE);
                }
                NaszSklepViewModel naszSklepViewModel = (NaszSklepViewModel) viewModel;
                naszSklepViewModel.getLeaderBoardLiveData().postValue(list);
                // The summary is built only when a current user id exists and the list is
                // non-empty, which also makes firstOrNull non-null below.
                if (((StorageRepositoryImpl) naszSklepViewModel._storageRepository).getCurrentUserId() != null && !list.isEmpty()) {
                    NaszSklepLeaderBoardEntryDomainModel naszSklepLeaderBoardEntryDomainModel = (NaszSklepLeaderBoardEntryDomainModel) kotlin.collections.CollectionsKt.firstOrNull(list);
                    MutableLiveData<NaszSklepLeaderBoardEntryDomainModel> currentUserResultLiveData = naszSklepViewModel.getCurrentUserResultLiveData();
                    String str = naszSklepLeaderBoardEntryDomainModel.userId;
                    String str2 = naszSklepLeaderBoardEntryDomainModel.companyName;
                    Iterator it = list.iterator();
                    double d = 0.0d;
                    // the current user's result sums the points of all entries
                    while (it.hasNext()) {
                        d += ((NaszSklepLeaderBoardEntryDomainModel) it.next()).amount;
                    }
                    // Example: entries worth 10, 5 and 2.5 yield an entry built from size 3, the
                    // first entry's userId and companyName, and the sum 17.5.
                    currentUserResultLiveData.postValue(new NaszSklepLeaderBoardEntryDomainModel(list.size(), str, str2, d));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "response");
                if (notifyState) {
                    ((TreasureHuntViewModel) viewModel).getRefreshLiveData().postValue(TreasureHuntRefreshSucceeded.INSTANCE);
                }
                TreasureHuntViewModel treasureHuntViewModel = (TreasureHuntViewModel) viewModel;
                treasureHuntViewModel.getLeaderBoardLiveData().postValue(list);
                String currentUserId = ((StorageRepositoryImpl) treasureHuntViewModel._storageRepository).getCurrentUserId();
                // Without a stored user id the leaderboard is still posted, but no current-user
                // entry is.
                if (currentUserId != null) {
                    // Each matching entry is posted, so duplicates cause several posts, of which
                    // postValue may deliver only the last. With no match, the current-user
                    // LiveData is left unchanged.
                    for (TreasureHuntLeaderBoardEntryDomainModel treasureHuntLeaderBoardEntryDomainModel : (List<TreasureHuntLeaderBoardEntryDomainModel>) list) {
                        if (Intrinsics.areEqual(treasureHuntLeaderBoardEntryDomainModel.getUser().getId(), currentUserId)) {
                            treasureHuntViewModel.getCurrentUserResultLiveData().postValue(treasureHuntLeaderBoardEntryDomainModel);
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * success is never read; each branch only checks notifyState. Callers use types 0, 2, 3, 4 and
     * 7, and 7 lands in the default quiz branch.
     */
    public final void postStateUpdate(boolean success) {
        int type = this.type;
        ViewModel viewModel = this.viewModel;
        boolean notifyState = this.notifyState;
        switch (type) {
            case 0:
                // For booking, a successful result posts the loading-state instance.
                if (notifyState) {
                    ((BookingViewModel) viewModel).getStateLiveData().postValue(BookingLoadingState.instance);
                    return;
                }
                return;
            case 2:
                if (notifyState) {
                    ((FormsViewModel) viewModel).getStateLiveData().postValue(FormsRefreshedState.INSTANCE);
                    return;
                }
                return;
            case 3:
                if (notifyState) {
                    ((LeadScanViewModel) viewModel).getStateLiveData().postValue(LeadScanRefreshedState.INSTANCE);
                    return;
                }
                return;
            case 4:
                if (notifyState) {
                    ((LeadScanFormsListViewModel) viewModel).getStateLiveData().postValue(LeadScanFormsRefreshedState.INSTANCE);
                    return;
                }
                return;
            default:
                if (notifyState) {
                    ((QuizViewModel) viewModel).getStateLiveData().postValue(QuizRefreshed.INSTANCE);
                    return;
                }
                return;
        }
    }

    /**
     * The caller must pass a type whose branches match the runtime class of viewModel; the casts
     * are not checked until a result arrives.
     */
    public ViewModelCallback(boolean notifyState, ViewModel viewModel, EventLiveData responseLiveData, EventLiveData fullscreenLoadingLiveData, NetworkObserverMode networkObserverMode, int type) {
        super(responseLiveData, fullscreenLoadingLiveData, networkObserverMode);
        this.type = type;
        this.notifyState = notifyState;
        this.viewModel = viewModel;
    }
}
