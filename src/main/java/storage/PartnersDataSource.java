package storage;

import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody;
import io.reactivex.Observable;
import io.reactivex.Single;
import partners.LoadPartnersDomainBody;
import partners.ObservePartnerCategoriesDomainBody;
import partners.PartnersByComponentsDomainBody;
import partners.SearchPartnersParams;

/**
 * The partners repository: stored partners, their categories and contact persons, and their load
 * from the server. com.quaderel.data.storage.partners.PartnersStorage implements it.
 */
public interface PartnersDataSource {
    /** The contact persons of a stored partner, in their order (List of UserDomainModel). */
    Single getContactPersonsForPartner(int partnerId);

    /** One stored partner (PartnerDomainModel); fails when it is not stored. */
    Single getPartnerFromDatabase(int partnerId);

    /** The stored partners of the given components (List of PartnerDomainModel). */
    Single getPartners(PartnersByComponentsDomainBody partnersByComponentsDomainBody);

    /** Whether categories of the component are stored (Boolean). */
    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody domainBody);

    /** Loads the component's partners from the server and stores them in place of the stored ones; true once stored. */
    Single loadPartners(LoadPartnersDomainBody domainBody);

    /** The stored categories of the component (List of PartnersCategoryDomainModel), again on every change. */
    Observable observePartnerCategories(ObservePartnerCategoriesDomainBody domainBody);

    /** The stored partners of the component whose name or subname contains the text (List of PartnerDomainModel). */
    Single searchPartnersFromComponent(SearchPartnersParams domainBody);
}
