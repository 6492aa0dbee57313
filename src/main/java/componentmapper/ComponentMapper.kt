package componentmapper

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel

/** A component as the component data loaders take it. */
object ComponentMapper {

    @JvmStatic
    fun map(component: ComponentDomainModel): CheckIfComponentDataIsLoadedDomainBody = CheckIfComponentDataIsLoadedDomainBody(component)
}
