package notifications;

import com.quaderel.data.rest.RestApiManager;

import facadeimpl.SchedulersFacadeImpl;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import restdomain.RestDomainRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Registers the install's push token for the signed-in user after sign-in: the caller builds the
 * request on repository (postRegistrationToken) and passes it through prepare.
 */
public final class SendFCMRegistrationTokenUseCase extends UseCase {

    public final RestApiManager repository;

    public SendFCMRegistrationTokenUseCase(SchedulersFacade schedulersFacade, RestDomainRepository _repository) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 2);
        this.repository = (RestApiManager) _repository;
    }

    public final <T> Single<T> prepare(Single<T> single) {
        return applySchedulers(single);
    }
}
