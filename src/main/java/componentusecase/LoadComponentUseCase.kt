package componentusecase

import banners.LoadBannersDomainBody
import bannerusecase.LoadBannersUseCase
import exhibitors.ExhibitorsRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import partners.GetPartnersUseCase
import resourcerequest.ResourceLoadParams
import resources.LoadResourcesUseCase
import schedulers.SchedulersFacade
import socialmedia.GetSocialMediaUseCase
import usecase.UseCase
import venues.GetVenuesUseCase

/**
 * Loads one component's data from the server into the device (AppComponent's composite of the
 * component loaders), by the component's type: exhibitors, venues, partners, web resources,
 * social-media news and banners are loaded here; the other kinds are loaded by their own screens,
 * so they answer true at once. The graph's slots of those other kinds (and the loaded-data check)
 * are held as it passes them.
 */
class LoadComponentUseCase(
    schedulersFacade: SchedulersFacade,
    private val _checkIfComponentDataIsLoaded: Any,
    private val _scheduleLoader: Any,
    private val _speakersLoader: Any,
    private val _jalveTecLoader: Any,
    private val _socialMediaObserver: Any,
    private val _getSocialMediaUseCase: GetSocialMediaUseCase,
    private val _loadBannersUseCase: LoadBannersUseCase,
    private val _interactiveMapLoader: Any,
    private val _quizLoader: Any,
    private val _privaRioLoader: Any,
    private val _bralaVoLoader: Any,
    private val _getPartnersUseCase: GetPartnersUseCase,
    private val _exhibitorsRepository: ExhibitorsRepository,
    private val _loadResourcesUseCase: LoadResourcesUseCase,
    private val _getVenuesUseCase: GetVenuesUseCase,
    private val _pelraVanLoader: Any,
    private val _leadScanLoader: Any,
) : UseCase(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2) {

    /** True once the component's data is stored (or when its screen loads it itself). */
    @Suppress("UNCHECKED_CAST")
    fun execute(body: LoadDefaultComponentDomainBody): Single<Boolean> {
        val component = body.request.component
        return when (component.type) {
            "ExhibitorComponent" -> applySchedulers(_exhibitorsRepository.loadExhibitors(component.eventId, component.id))
            "VenueComponent" -> _getVenuesUseCase.loadVenues(component.eventId, component.id)
            "PartnerComponent" -> _getPartnersUseCase.loadPartners(component.id)
            "WwwResourcesComponent" -> _loadResourcesUseCase.invoke(ResourceLoadParams(component.eventId, component.id))
            "NewsSocialMediaComponent" -> _getSocialMediaUseCase.invoke(component.eventId, component.id)
            "BannerComponent" -> _loadBannersUseCase.execute(LoadBannersDomainBody(component.eventId, component.id)) as Single<Boolean>
            else -> applySchedulers(Single.just(true))
        }
    }
}
