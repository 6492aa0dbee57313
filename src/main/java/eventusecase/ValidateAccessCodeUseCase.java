package eventusecase;

import app.domain.event.ValidateAccessCodeDomainBody;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import restdomain.RestDomainRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Checks the access code the user typed for an event (JoinEventViewModel): true when the server
 * accepts it; a wrong code fails with RestApiException.AccessCodeInvalid.
 */
public final class ValidateAccessCodeUseCase extends UseCase {

    public final RestDomainRepository restDomainRepository;

    public ValidateAccessCodeUseCase(SchedulersFacade schedulersFacade, RestDomainRepository _restDomainRepository) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 2);
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
        this.restDomainRepository = _restDomainRepository;
    }

    public final Single<Boolean> execute(ValidateAccessCodeDomainBody body) {
        return applySchedulers(restDomainRepository.validateAccessCode(body));
    }
}
