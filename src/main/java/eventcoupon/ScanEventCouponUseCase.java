package eventcoupon;

import com.quaderel.data.rest.RestApiManager;

import couponscan.ScanEventCouponDomainBody;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import restdomain.RestDomainRepository;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * Looks a scanned coupon up for an exhibitor (the QR reader's coupon frame) before it is redeemed.
 * AppComponent builds it from the REST service provider and the schedulers (CommonFactory kind 23);
 * QrReaderViewModel puts the schedulers on the chain itself.
 */
public final class ScanEventCouponUseCase extends UseCase {

    public final RestDomainRepository restDomainRepository;

    public ScanEventCouponUseCase(RestDomainRepository restDomainRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 0);
        this.restDomainRepository = restDomainRepository;
    }

    /** The coupon (EventCouponDomainModel) of the event with the scanned uuid. */
    public final Single getEventCouponByUuid(ScanEventCouponDomainBody body) {
        return ((RestApiManager) restDomainRepository).getEventCoupon(body.eventId, body.couponUuid);
    }
}
