/*
 * Builds two row lists in one pass over the server's categories, then writes them through the
 * eventCouponCategoryDao and exhibitorDao of the EventCouponStorage in this$0; body.exhibitorId
 * names the exhibitor.
 */
package com.quaderel.data.storage.melrovio;

import com.quaderel.data.database.model.eventcoupon.EventCouponCategoryDB;
import com.quaderel.data.database.model.eventcoupon.EventCouponCategoryExhibitorJoinDB;
import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.rest.model.melrovio.EventCouponCategoryResponse;

import couponbody.EventCouponCategoriesDomainBody;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the exhibitor's loaded coupon categories in one transaction: the categories are inserted
 * or updated, and the exhibitor's links to categories are replaced by the loaded ones.
 */
public final class EventCouponStorage$loadEventCouponCategories$1 implements Function1<Object, Unit> {
    public final EventCouponStorage this$0;
    public final EventCouponCategoriesDomainBody body;

    public EventCouponStorage$loadEventCouponCategories$1(EventCouponStorage storage, EventCouponCategoriesDomainBody body) {
        this.this$0 = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(Object response) {
        @SuppressWarnings("unchecked")
        final List<EventCouponCategoryResponse> loaded = (List<EventCouponCategoryResponse>) response;
        final List<EventCouponCategoryDB> categories = new ArrayList<EventCouponCategoryDB>();
        final List<EventCouponCategoryExhibitorJoinDB> joins = new ArrayList<EventCouponCategoryExhibitorJoinDB>();
        for (EventCouponCategoryResponse category : loaded) {
            categories.add(new EventCouponCategoryDB(category.getId(), category.getEventId(), category.getName(),
                    category.getDescription(), category.getRedeemedByExhibitorCount(),
                    RestModelMapper.INSTANCE.toAttachmentDB(category.getPicture())));
            // Each loaded category is linked to body.exhibitorId: categories 2 and 3 loaded for
            // exhibitor 7 give the links (2, 7) and (3, 7).
            joins.add(new EventCouponCategoryExhibitorJoinDB(category.getId(), body.exhibitorId));
        }
        this$0.database.runInTransaction(() -> {
            this$0.eventCouponCategoryDao.upsertAll(categories);
            // Categories are only upserted, never deleted, while the exhibitor's links are
            // replaced. If exhibitor 7 was linked to 1 and 2 and the load returns 2 and 3, the
            // links become 2 and 3, and category 1 stays stored. An empty answer removes all of
            // the exhibitor's links.
            this$0.exhibitorDao.deleteByExhibitorId(body.exhibitorId);
            this$0.exhibitorDao.insertAndReturnIds(joins);
        });
        return Unit.INSTANCE;
    }
}
