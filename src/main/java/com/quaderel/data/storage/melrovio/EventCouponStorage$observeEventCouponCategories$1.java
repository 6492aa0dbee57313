package com.quaderel.data.storage.melrovio;

import com.quaderel.data.database.model.eventcoupon.EventCouponCategoryDB;
import com.quaderel.data.mapper.BookingReservationMapper;
import com.quaderel.domain.melrovio.model.EventCouponCategoryDomainModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The stored coupon categories as domain models, field by field. */
public final class EventCouponStorage$observeEventCouponCategories$1 implements Function1<Object, List<EventCouponCategoryDomainModel>> {

    @Override
    public List<EventCouponCategoryDomainModel> invoke(Object rows) {
        @SuppressWarnings("unchecked")
        final List<EventCouponCategoryDB> categories = (List<EventCouponCategoryDB>) rows;
        // Sized to the row count up front; an empty list in gives an empty list out.
        final List<EventCouponCategoryDomainModel> result = new ArrayList<EventCouponCategoryDomainModel>(categories.size());
        for (EventCouponCategoryDB category : categories) {
            // Id, event id, name, description and redeemed count are copied unchanged; only
            // picture is converted.
            result.add(new EventCouponCategoryDomainModel(category.id, category.eventId, category.name,
                    category.description, category.redeemedByExhibitorCount,
                    BookingReservationMapper.toDomainAttachment(category.picture)));
        }
        return result;
    }
}
