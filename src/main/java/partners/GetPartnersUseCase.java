package partners;

import com.quaderel.domain.component.model.ComponentDomainModel;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import storage.PartnersDataSource;
import usecase.UseCase;

/** The partners of a partners component: their load from the server, their categories and the stored partners. */
public final class GetPartnersUseCase extends UseCase {

    public final PartnersDataSource partnersRepository;

    public GetPartnersUseCase(SchedulersFacade schedulersFacade, PartnersDataSource _partnersRepository) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_partnersRepository, "_partnersRepository");
        this.partnersRepository = _partnersRepository;
    }

    /** Loads the component's categories, partners and contact persons in place of the stored ones; true once stored. */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> loadPartners(int componentId) {
        return applySchedulers((Single<Boolean>) partnersRepository.loadPartners(new LoadPartnersDomainBody(componentId, null)));
    }

    /** The stored categories of the component, again on every change of its categories or partners. */
    @SuppressWarnings("unchecked")
    public final Observable<List<PartnersCategoryDomainModel>> observeCategories(int componentId) {
        return applySchedulers((Observable<List<PartnersCategoryDomainModel>>) partnersRepository.observePartnerCategories(
                new ObservePartnerCategoriesDomainBody(componentId)));
    }

    /** The stored partners of the component. */
    @SuppressWarnings("unchecked")
    public final Single<List<PartnerDomainModel>> getPartners(ComponentDomainModel component) {
        Intrinsics.checkNotNullParameter(component, "component");
        return applySchedulers((Single<List<PartnerDomainModel>>) partnersRepository.getPartners(
                new PartnersByComponentsDomainBody(Collections.singletonList(component))));
    }
}
