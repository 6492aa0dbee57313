package wd;

import android.content.Context;

import com.quaderel.app.ui.global.search.SearchViewModel;

import bm.SearchPartnersFromComponentUseCase;
import dj.GetMyScheduleUseCase;
import dj.GetSessionsFromCurrentEventUseCase;
import hl.SearchFriendsUseCase;
import jn.SearchTicketReservationsUseCase;
import lj.SearchAttendeesUseCase;
import lj.SearchComponentAttendeesUseCase;
import mj.SearchJalveTecInComponentUseCase;
import nm.StorageRepository;
import app.maps.InteractiveMapsFourthViewModel;
import qk.ObserveMyEventsUseCase;
import qk.SearchEventsUseCase;
import qm.SearchResourcesUseCase;
import ri.SearchAgendaCheckInUsersUseCase;
import ri.SearchEventCheckInUsersUseCase;
import wn.SearchVenuesUseCase;
import xm.SearchSpeakersUseCase;
import zk.SearchExhibitorsByPhraseUseCase;

/**
 * Builds a SearchViewModel from nineteen providers. A provider is read only when get() runs, so
 * whether dependencies are shared between view models depends on the providers, not on this
 * factory.
 */
public final class SearchViewModelFactory implements mp.b_2 {
    public final nr.a_2 contextProvider;
    public final nr.a_2 storageRepositoryProvider;
    public final nr.a_2 searchEventsUseCaseProvider;
    public final nr.a_2 observeMyEventsUseCaseProvider;
    public final nr.a_2 searchFriendsUseCaseProvider;
    public final nr.a_2 searchAttendeesUseCaseProvider;
    public final nr.a_2 getMyScheduleUseCaseProvider;
    public final nr.a_2 getSessionsFromCurrentEventUseCaseProvider;
    public final nr.a_2 searchJalveTecInComponentUseCaseProvider;
    public final nr.a_2 searchSpeakersUseCaseProvider;
    public final nr.a_2 searchVenuesUseCaseProvider;
    public final nr.a_2 searchResourcesUseCaseProvider;
    public final nr.a_2 searchExhibitorsByPhraseUseCaseProvider;
    public final nr.a_2 interactiveMapsFourthViewModelProvider;
    public final nr.a_2 searchTicketReservationsUseCaseProvider;
    public final nr.a_2 searchEventCheckInUsersUseCaseProvider;
    public final nr.a_2 searchAgendaCheckInUsersUseCaseProvider;
    public final nr.a_2 searchComponentAttendeesUseCaseProvider;
    public final nr.a_2 searchPartnersFromComponentUseCaseProvider;

    /**
     * Parameters, fields and the SearchViewModel arguments must stay in the same order. Every
     * parameter has the same declared type, so swapped providers still compile. The error shows up
     * only as a cast failure in get(), or not at all when both yield the same type.
     */
    public SearchViewModelFactory(nr.a_2 contextProvider, nr.a_2 storageRepositoryProvider, nr.a_2 searchEventsUseCaseProvider, nr.a_2 observeMyEventsUseCaseProvider, nr.a_2 searchFriendsUseCaseProvider,
                                  nr.a_2 searchAttendeesUseCaseProvider, nr.a_2 getMyScheduleUseCaseProvider, nr.a_2 getSessionsFromCurrentEventUseCaseProvider, nr.a_2 searchJalveTecInComponentUseCaseProvider, nr.a_2 searchSpeakersUseCaseProvider, nr.a_2 searchVenuesUseCaseProvider,
                                  nr.a_2 searchResourcesUseCaseProvider, nr.a_2 searchExhibitorsByPhraseUseCaseProvider, nr.a_2 interactiveMapsFourthViewModelProvider, nr.a_2 searchTicketReservationsUseCaseProvider, nr.a_2 searchEventCheckInUsersUseCaseProvider, nr.a_2 searchAgendaCheckInUsersUseCaseProvider,
                                  nr.a_2 searchComponentAttendeesUseCaseProvider, nr.a_2 searchPartnersFromComponentUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.searchEventsUseCaseProvider = searchEventsUseCaseProvider;
        this.observeMyEventsUseCaseProvider = observeMyEventsUseCaseProvider;
        this.searchFriendsUseCaseProvider = searchFriendsUseCaseProvider;
        this.searchAttendeesUseCaseProvider = searchAttendeesUseCaseProvider;
        this.getMyScheduleUseCaseProvider = getMyScheduleUseCaseProvider;
        this.getSessionsFromCurrentEventUseCaseProvider = getSessionsFromCurrentEventUseCaseProvider;
        this.searchJalveTecInComponentUseCaseProvider = searchJalveTecInComponentUseCaseProvider;
        this.searchSpeakersUseCaseProvider = searchSpeakersUseCaseProvider;
        this.searchVenuesUseCaseProvider = searchVenuesUseCaseProvider;
        this.searchResourcesUseCaseProvider = searchResourcesUseCaseProvider;
        this.searchExhibitorsByPhraseUseCaseProvider = searchExhibitorsByPhraseUseCaseProvider;
        this.interactiveMapsFourthViewModelProvider = interactiveMapsFourthViewModelProvider;
        this.searchTicketReservationsUseCaseProvider = searchTicketReservationsUseCaseProvider;
        this.searchEventCheckInUsersUseCaseProvider = searchEventCheckInUsersUseCaseProvider;
        this.searchAgendaCheckInUsersUseCaseProvider = searchAgendaCheckInUsersUseCaseProvider;
        this.searchComponentAttendeesUseCaseProvider = searchComponentAttendeesUseCaseProvider;
        this.searchPartnersFromComponentUseCaseProvider = searchPartnersFromComponentUseCaseProvider;
    }

    @Override
    public final Object get() {
        // Every call creates a new SearchViewModel; keeping or reusing one is up to the caller.
        // Java evaluates the arguments left to right, so the providers are queried in the listed
        // order, which matters if any has side effects. A provider that yields the wrong type
        // throws ClassCastException at this point, not when the factory is constructed.
        return new SearchViewModel((Context) contextProvider.get(), (StorageRepository) storageRepositoryProvider.get(), (SearchEventsUseCase) searchEventsUseCaseProvider.get(),
                (ObserveMyEventsUseCase) observeMyEventsUseCaseProvider.get(), (SearchFriendsUseCase) searchFriendsUseCaseProvider.get(), (SearchAttendeesUseCase) searchAttendeesUseCaseProvider.get(), (GetMyScheduleUseCase) getMyScheduleUseCaseProvider.get(),
                (GetSessionsFromCurrentEventUseCase) getSessionsFromCurrentEventUseCaseProvider.get(), (SearchJalveTecInComponentUseCase) searchJalveTecInComponentUseCaseProvider.get(), (SearchSpeakersUseCase) searchSpeakersUseCaseProvider.get(),
                (SearchVenuesUseCase) searchVenuesUseCaseProvider.get(), (SearchResourcesUseCase) searchResourcesUseCaseProvider.get(), (SearchExhibitorsByPhraseUseCase) searchExhibitorsByPhraseUseCaseProvider.get(),
                (InteractiveMapsFourthViewModel) interactiveMapsFourthViewModelProvider.get(), (SearchTicketReservationsUseCase) searchTicketReservationsUseCaseProvider.get(), (SearchEventCheckInUsersUseCase) searchEventCheckInUsersUseCaseProvider.get(),
                (SearchAgendaCheckInUsersUseCase) searchAgendaCheckInUsersUseCaseProvider.get(), (SearchComponentAttendeesUseCase) searchComponentAttendeesUseCaseProvider.get(), (SearchPartnersFromComponentUseCase) searchPartnersFromComponentUseCaseProvider.get());
    }
}
