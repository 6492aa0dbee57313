/*
 * Checks coupon storage against the seeded backend. Loading the user's coupons replaces the stored
 * ones. A coupon redeemed on the server shows as used only after the next load, and it cannot be
 * redeemed again. Loading one exhibitor's coupon categories replaces that exhibitor's category
 * links and leaves other exhibitors' links alone. Stored data is read through the first emission
 * of the observe streams.
 */
package com.quaderel.data.storage.melrovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.domain.melrovio.model.EventCouponCategoryDomainModel;
import com.quaderel.domain.melrovio.model.EventCouponDomainModel;
import com.quaderel.domain.exceptions.RestApiException;
import couponbody.EventCouponCategoriesDomainBody;
import eventcoupon.RedeemEventCouponUseCase;
import eventcouponmodel.RedeemUserCouponDomainBody;
import facadeimpl.SchedulersFacadeImpl;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20: the user's coupons and an exhibitor's coupon categories, loaded into Room and observed; a coupon redeemed at a stand. */
@RunWith(RobolectricTestRunner.class)
public class EventCouponStorageTest extends StorageTestSupport {

    private EventCouponStorage storage;

    @Before
    public void createStorage() {
        storage = new EventCouponStorage(db, db.getEventCouponCategoryDao(), db.getEventCouponCategoryExhibitorJoinDao(),
                db.getPhotoTagDao(), restApi);
    }

    @SuppressWarnings("unchecked")
    private List<EventCouponDomainModel> storedCoupons() {
        return (List<EventCouponDomainModel>) storage.observeUserMelroVio().blockingFirst();
    }

    @Test
    public void theUsersCouponsLoadInPlaceOfTheStoredOnes() {
        // The stale coupon 7 is already marked used, yet after the load a single unused coupon is
        // read, so nothing of the stale row survives.
        execSQL("INSERT INTO event_coupons (id, eventId, name, description, expiresAt, isUsed, qrCode)"
                + " VALUES (7, 1, 'Old', '', '2020-01-01T00:00:00+01:00', 1, 'COUPON-7')");

        assertEquals(Boolean.TRUE, storage.loadUserMelroVio().blockingGet());

        List<EventCouponDomainModel> coupons = storedCoupons();
        assertEquals(1, coupons.size());
        assertEquals("Free coffee", coupons.get(0).title);
        assertEquals("2027-03-02T18:00:00+01:00", coupons.get(0).date);
        assertEquals("https://events.example/app/1/event/1/event_coupon/COUPON-1", coupons.get(0).qrCode);
        assertFalse(coupons.get(0).isUsed);
    }

    @Test
    public void aRedeemedCouponLoadsAsUsedAndIsNotRedeemedTwice() {
        // The use case is built from the REST API and schedulers only, so redeeming does not write
        // to Room. That is why the load below is needed before the stored coupon shows as used.
        RedeemEventCouponUseCase redeem = new RedeemEventCouponUseCase(restApi, new SchedulersFacadeImpl());
        RedeemUserCouponDomainBody coupon = new RedeemUserCouponDomainBody(1, 801, "COUPON-1");

        assertEquals(Boolean.TRUE, redeem.redeemUserCoupon(coupon).blockingGet());
        storage.loadUserMelroVio().blockingGet();

        assertTrue(storedCoupons().get(0).isUsed);
        // A second redeem of the same coupon is refused by the server with a request error instead
        // of succeeding again.
        assertTrue(errorOf(redeem.redeemUserCoupon(coupon)) instanceof RestApiException.RequestException);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anExhibitorsCategoriesReplaceItsStoredLinks() {
        storeEvent(1);
        storeComponent(12, 1, "exhibitors");
        // Exhibitors 801 and 802 are stored under component 12 of event 1, and stale category 50
        // is linked to both of them.
        for (int id : new int[] {801, 802}) {
            execSQL("INSERT INTO exhibitors (id, uuid, eventComponentId, vip, `order`, name, subname, description, forLoggedContact,"
                    + " phone, email, www, forLoggedSocialMedia, tags) VALUES (?, '', 12, 0, 1, 'Stand', '', '', 0, '', '', '', 0, '[]')", id);
        }
        execSQL("INSERT INTO event_coupon_categories (id, eventId, name, description, redeemedByExhibitorCount) VALUES (50, 1, 'Old', '', 2)");
        execSQL("INSERT INTO event_coupon_category_exhibitor_join VALUES (50, 801), (50, 802)");
        EventCouponCategoriesDomainBody body = new EventCouponCategoriesDomainBody(1, 801);

        // After loading for exhibitor 801, that exhibitor is linked only to the server's category
        // 51. The link from 50 to 802 still counts 1, so the replacement is limited to the
        // exhibitor in the request.
        storage.loadEventCouponCategories(body).blockingGet();

        List<EventCouponCategoryDomainModel> categories =
                (List<EventCouponCategoryDomainModel>) storage.observeEventCouponCategories(body).blockingFirst();
        assertEquals(1, categories.size());
        assertEquals(51, categories.get(0).id);
        assertEquals(1, categories.get(0).redeemedByExhibitorCount);
        assertEquals(1, count("SELECT COUNT(*) FROM event_coupon_category_exhibitor_join WHERE exhibitorId = 802"));
    }
}
