package componentusecase

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody

/** The component whose data is loaded (as ComponentMapper maps it). */
data class LoadDefaultComponentDomainBody(
    @JvmField val request: CheckIfComponentDataIsLoadedDomainBody,
)
