/*
 * Maps a component's type string to the repository that reports whether that component's data is
 * already stored, and returns the answer as a Single<Boolean>. invoke checks the body, picks the
 * repository in isLoaded, and hands the resulting Single to the base class's applySchedulers. The
 * constructor configures the base class with the main-thread scheduler and the facade's io
 * scheduler. The repositories are injected once into final fields and only read afterwards; a type
 * with no case gets a fixed false.
 */
package component;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import data.InteractiveMapsRepository;
import exhibitors.ExhibitorsRepository;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import jalvetec.JalveTecRepository;
import kotlin.jvm.internal.Intrinsics;
import repositories.FeedWallRepository;
import repositories.FormsRepository;
import repositories.ResourcesRepository;
import repositories.SpeakersRepository;
import repository.AgendaRepository;
import repository.BusinessMatchingRepository;
import repository.EventsRepository;
import repository.PhotoBoothRepository;
import repository.QuizRepository;
import schedulers.SchedulersFacade;
import socialmedia.SocialMediaRepository;
import storage.PartnersDataSource;
import usecase.UseCase;
import venues.VenuesRepository;

/**
 * Whether the data of a component is stored already, asked of the repository of the component's
 * type: a screen shows its loading screen only for a first load. The DI graph hands it the
 * repositories of all component kinds; a kind whose repository keeps no such data answers false.
 */
public final class CheckIfComponentDataIsLoadedUseCase extends UseCase {

    /**
     * isLoaded picks one of these per call, based on the component's type string.
     */
    public final AgendaRepository agendaRepository;
    public final SpeakersRepository speakersRepository;
    public final JalveTecRepository jalveTecRepository;
    public final SocialMediaRepository socialMediaRepository;
    public final EventsRepository eventsRepository;
    public final InteractiveMapsRepository interactiveMapsRepository;
    public final QuizRepository quizRepository;
    public final PhotoBoothRepository photoBoothRepository;
    public final FeedWallRepository feedWallRepository;
    public final PartnersDataSource partnersRepository;
    public final ResourcesRepository resourcesRepository;
    public final ExhibitorsRepository exhibitorsRepository;
    public final VenuesRepository venuesRepository;
    public final BusinessMatchingRepository businessMatchingRepository;
    public final FormsRepository formsRepository;
    /** The lead scan repository (its part's class, not written yet). */
    public final Object leadScanRepository;

    /**
     * The repositories are stored as given, with no null checks, so a null one fails only when a
     * component of its type is checked.
     */
    public CheckIfComponentDataIsLoadedUseCase(SchedulersFacade schedulersFacade, AgendaRepository agendaRepository,
            SpeakersRepository speakersRepository, JalveTecRepository jalveTecRepository,
            SocialMediaRepository socialMediaRepository, EventsRepository eventsRepository,
            InteractiveMapsRepository interactiveMapsRepository, QuizRepository quizRepository,
            PhotoBoothRepository photoBoothRepository, FeedWallRepository feedWallRepository,
            PartnersDataSource partnersRepository, ResourcesRepository resourcesRepository,
            ExhibitorsRepository exhibitorsRepository, VenuesRepository venuesRepository,
            BusinessMatchingRepository businessMatchingRepository, FormsRepository formsRepository, Object leadScanRepository) {
        // The facade is cast to SchedulersFacadeImpl to reach io(). Any other implementation
        // throws ClassCastException when the use case is built.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        this.agendaRepository = agendaRepository;
        this.speakersRepository = speakersRepository;
        this.jalveTecRepository = jalveTecRepository;
        this.socialMediaRepository = socialMediaRepository;
        this.eventsRepository = eventsRepository;
        this.interactiveMapsRepository = interactiveMapsRepository;
        this.quizRepository = quizRepository;
        this.photoBoothRepository = photoBoothRepository;
        this.feedWallRepository = feedWallRepository;
        this.partnersRepository = partnersRepository;
        this.resourcesRepository = resourcesRepository;
        this.exhibitorsRepository = exhibitorsRepository;
        this.venuesRepository = venuesRepository;
        this.businessMatchingRepository = businessMatchingRepository;
        this.formsRepository = formsRepository;
        this.leadScanRepository = leadScanRepository;
    }

    /** True when the component's data is stored. */
    public final Single<Boolean> invoke(CheckIfComponentDataIsLoadedDomainBody body) {
        // A null body fails here, before any repository is touched.
        Intrinsics.checkNotNullParameter(body, "body");
        // isLoaded runs right away on the caller's thread, so the type switch and the repository
        // method call happen during invoke. Only the returned Single goes through applySchedulers.
        return applySchedulers(isLoaded(body));
    }

    @SuppressWarnings("unchecked")
    private Single<Boolean> isLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        // A String switch matches exactly and case-sensitively: "venueComponent" falls to default,
        // and a null type throws NullPointerException.
        switch (body.component.type) {
            case "PartnerComponent":
                return partnersRepository.isComponentDataLoaded(body);
            case "WwwResourcesComponent":
                return resourcesRepository.isComponentDataLoaded(body);
            case "VenueComponent":
                return venuesRepository.isComponentDataLoaded(body);
            case "PrivaRioComponent":
                return photoBoothRepository.isComponentDataLoaded(body);
            case "ExhibitorComponent":
                return exhibitorsRepository.isComponentDataLoaded(body);
            case "InteractiveMapComponent":
                return interactiveMapsRepository.isComponentDataLoaded(body);
            case "AudioVisualComponent":
                return jalveTecRepository.isComponentDataLoaded(body);
            case "NewsSocialMediaComponent":
                return socialMediaRepository.isComponentDataLoaded(body);
            case "SurveyQuizComponent":
                return quizRepository.isComponentDataLoaded(body);
            case "PelraVanComponent":
                return businessMatchingRepository.isComponentDataLoaded(body);
            case "SpeakerComponent":
                // The speakers and agenda repositories are cast to their storage classes to call
                // isComponentDataLoaded. Another implementation throws ClassCastException, but
                // only when such a component is checked.
                return ((com.quaderel.data.storage.speakers.SpeakersStorage) speakersRepository).isComponentDataLoaded(body);
            case "FormComponent":
                return formsRepository.isComponentDataLoaded(body);
            case "AgendaComponent":
                return ((com.quaderel.data.storage.agenda.AgendaStorage) agendaRepository).isComponentDataLoaded(body);
            // A type with no case, such as "BannerComponent", answers false at once without
            // touching any repository.
            default:
                return Single.just(Boolean.FALSE);
        }
    }
}
