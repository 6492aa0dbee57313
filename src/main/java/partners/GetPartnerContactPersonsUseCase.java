/*
 * Wraps the data source's contact-person query for a partner id in a Single. It hands that Single
 * to UseCase.applySchedulers, with the main-thread and I/O schedulers given to the base
 * constructor.
 */
package partners;

import com.quaderel.domain.common.IPerson;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import schedulers.SchedulersFacade;
import storage.PartnersDataSource;
import usecase.UseCase;

/** The stored contact persons of a partner, in their order. */
public final class GetPartnerContactPersonsUseCase extends UseCase {

    public final PartnersDataSource partnersRepository;

    public GetPartnerContactPersonsUseCase(SchedulersFacade schedulersFacade, PartnersDataSource _partnersRepository) {
        // io() is reached by casting the facade to SchedulersFacadeImpl, so any other
        // implementation fails here.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        // A null repository throws at construction instead of on first use.
        Intrinsics.checkNotNullParameter(_partnersRepository, "_partnersRepository");
        this.partnersRepository = _partnersRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<List<IPerson>> invoke(int partnerId) {
        return applySchedulers((Single<List<IPerson>>) partnersRepository.getContactPersonsForPartner(partnerId));
    }
}
