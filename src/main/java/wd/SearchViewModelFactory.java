/*
 * Dagger factory that builds a new SearchViewModel on each get call from nineteen injected
 * providers: a context, a storage repository, an interactive maps view model and sixteen search,
 * schedule and events use cases. The constructor only stores the providers; none is asked for a
 * value until get runs, and then each is asked once, in the order of SearchViewModel's parameters.
 * Scoping and reuse of the dependencies are left to the providers themselves.
 */
package wd;

import android.content.Context;

import com.quaderel.app.ui.global.search.SearchViewModel;

import app.maps.InteractiveMapsFourthViewModel;
import attendees.SearchAttendeesUseCase;
import attendees.SearchComponentAttendeesUseCase;
import checkin.SearchAgendaCheckInUsersUseCase;
import checkin.SearchEventCheckInUsersUseCase;
import events.ObserveMyEventsUseCase;
import events.SearchEventsUseCase;
import exhibitors.SearchExhibitorsByPhraseUseCase;
import friends.SearchFriendsUseCase;
import jalvetec.SearchJalveTecInComponentUseCase;
import partners.SearchPartnersFromComponentUseCase;
import repository.StorageRepository;
import resources.SearchResourcesUseCase;
import schedule.GetMyScheduleUseCase;
import schedule.GetSessionsFromCurrentEventUseCase;
import speakers.SearchSpeakersUseCase;
import tickets.SearchTicketReservationsUseCase;
import venues.SearchVenuesUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory {
    /**
     * Fields are raw Provider types; the casts in get are the only point where the supplied
     * objects are checked against the types SearchViewModel expects.
     */
    public final Provider contextProvider;
    /**
     * Provides the StorageRepository, the second argument after the context.
     */
    public final Provider storageRepositoryProvider;
    public final Provider searchEventsUseCaseProvider;
    public final Provider observeMyEventsUseCaseProvider;
    public final Provider searchFriendsUseCaseProvider;
    public final Provider searchAttendeesUseCaseProvider;
    /**
     * This and the next provider supply GetMyScheduleUseCase and
     * GetSessionsFromCurrentEventUseCase as the seventh and eighth arguments.
     */
    public final Provider getMyScheduleUseCaseProvider;
    public final Provider getSessionsFromCurrentEventUseCaseProvider;
    public final Provider searchJalveTecInComponentUseCaseProvider;
    public final Provider searchSpeakersUseCaseProvider;
    public final Provider searchVenuesUseCaseProvider;
    public final Provider searchResourcesUseCaseProvider;
    public final Provider searchExhibitorsByPhraseUseCaseProvider;
    /**
     * Unlike its neighbours this provider yields another view model, passed into the search view
     * model at build time as the fourteenth argument.
     */
    public final Provider interactiveMapsFourthViewModelProvider;
    public final Provider searchTicketReservationsUseCaseProvider;
    /**
     * The two check-in providers come in this order, event users then agenda users, as the
     * sixteenth and seventeenth arguments.
     */
    public final Provider searchEventCheckInUsersUseCaseProvider;
    public final Provider searchAgendaCheckInUsersUseCaseProvider;
    public final Provider searchComponentAttendeesUseCaseProvider;
    public final Provider searchPartnersFromComponentUseCaseProvider;

    /**
     * Takes the providers in the same order as the fields and as the SearchViewModel arguments in
     * get; all share the raw Provider type, so a swap compiles and is caught, if at all, by the
     * casts in get.
     */
    public SearchViewModelFactory(Provider contextProvider, Provider storageRepositoryProvider, Provider searchEventsUseCaseProvider, Provider observeMyEventsUseCaseProvider, Provider searchFriendsUseCaseProvider,
                                  Provider searchAttendeesUseCaseProvider, Provider getMyScheduleUseCaseProvider, Provider getSessionsFromCurrentEventUseCaseProvider, Provider searchJalveTecInComponentUseCaseProvider, Provider searchSpeakersUseCaseProvider, Provider searchVenuesUseCaseProvider,
                                  Provider searchResourcesUseCaseProvider, Provider searchExhibitorsByPhraseUseCaseProvider, Provider interactiveMapsFourthViewModelProvider, Provider searchTicketReservationsUseCaseProvider, Provider searchEventCheckInUsersUseCaseProvider, Provider searchAgendaCheckInUsersUseCaseProvider,
                                  Provider searchComponentAttendeesUseCaseProvider, Provider searchPartnersFromComponentUseCaseProvider) {
        // Only assignments happen here; no provider is called until get.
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
        // Every call makes a new SearchViewModel and asks all nineteen providers again, so the
        // factory itself caches nothing; a provider returning an object of the wrong class throws
        // ClassCastException at its cast, before the constructor runs. Example: if
        // storageRepositoryProvider yields a Context, the second cast fails and the view model is
        // never built.
        return new SearchViewModel((Context) contextProvider.get(), (StorageRepository) storageRepositoryProvider.get(), (SearchEventsUseCase) searchEventsUseCaseProvider.get(), (ObserveMyEventsUseCase) observeMyEventsUseCaseProvider.get(), (SearchFriendsUseCase) searchFriendsUseCaseProvider.get(), (SearchAttendeesUseCase) searchAttendeesUseCaseProvider.get(), (GetMyScheduleUseCase) getMyScheduleUseCaseProvider.get(), (GetSessionsFromCurrentEventUseCase) getSessionsFromCurrentEventUseCaseProvider.get(), (SearchJalveTecInComponentUseCase) searchJalveTecInComponentUseCaseProvider.get(), (SearchSpeakersUseCase) searchSpeakersUseCaseProvider.get(), (SearchVenuesUseCase) searchVenuesUseCaseProvider.get(), (SearchResourcesUseCase) searchResourcesUseCaseProvider.get(), (SearchExhibitorsByPhraseUseCase) searchExhibitorsByPhraseUseCaseProvider.get(), (InteractiveMapsFourthViewModel) interactiveMapsFourthViewModelProvider.get(), (SearchTicketReservationsUseCase) searchTicketReservationsUseCaseProvider.get(), (SearchEventCheckInUsersUseCase) searchEventCheckInUsersUseCaseProvider.get(), (SearchAgendaCheckInUsersUseCase) searchAgendaCheckInUsersUseCaseProvider.get(), (SearchComponentAttendeesUseCase) searchComponentAttendeesUseCaseProvider.get(), (SearchPartnersFromComponentUseCase) searchPartnersFromComponentUseCaseProvider.get());
    }
}
