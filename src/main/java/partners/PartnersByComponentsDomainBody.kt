package partners

import com.quaderel.domain.component.model.ComponentDomainModel

/** The partners components whose stored partners are read together. */
data class PartnersByComponentsDomainBody(
    @JvmField val components: List<ComponentDomainModel>,
)
