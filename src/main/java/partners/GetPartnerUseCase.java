/*
 * Fetches one partner by id from the local database through the partners data source. The result
 * is a Single passed through the UseCase base class's applySchedulers.
 */
package partners;

import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import storage.PartnersDataSource;
import usecase.UseCase;

/** One stored partner; fails when it is not stored. */
public final class GetPartnerUseCase extends UseCase {

    public final PartnersDataSource partnersRepository;

    public GetPartnerUseCase(SchedulersFacade schedulersFacade, PartnersDataSource _partnersRepository) {
        // The facade must be a SchedulersFacadeImpl for the cast that reaches io().
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        Intrinsics.checkNotNullParameter(_partnersRepository, "_partnersRepository");
        this.partnersRepository = _partnersRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<PartnerDomainModel> invoke(int partnerId) {
        // The unchecked cast only retypes the repository's Single, and partnerId is passed on
        // unchanged.
        return applySchedulers((Single<PartnerDomainModel>) partnersRepository.getPartnerFromDatabase(partnerId));
    }
}
