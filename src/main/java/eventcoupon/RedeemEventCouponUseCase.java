package eventcoupon;

import com.quaderel.data.rest.RestApiManager;

import eventcouponmodel.RedeemUserCouponDomainBody;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import restdomain.RestDomainRepository;

import schedulers.SchedulersFacade;

import usecase.UseCase;

/**
 * Redeems a scanned coupon at an exhibitor (the QR reader's coupon frame). AppComponent builds it
 * from the REST service provider and the schedulers (CommonFactory kind 22); QrReaderViewModel puts
 * the schedulers on the chain itself.
 */
public final class RedeemEventCouponUseCase extends UseCase {

    public final RestDomainRepository restDomainRepository;

    public RedeemEventCouponUseCase(RestDomainRepository restDomainRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0);
        this.restDomainRepository = restDomainRepository;
    }

    /** True once the server took the coupon as used. */
    public final Single<Boolean> redeemUserCoupon(RedeemUserCouponDomainBody body) {
        return ((RestApiManager) restDomainRepository).redeemEventCoupon(body);
    }
}
