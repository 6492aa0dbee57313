/*
 * Turns the server's config answer into one EventBadgeConfigDB row and writes it through the
 * database and eventBadgeDao fields of the EventBadgeStorage held in this$0.
 */
package com.quaderel.data.storage.meldedor;

import app.domain.event.EventIdDomainBody;

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;
import com.quaderel.data.rest.model.meldedor.EventBadgeConfigResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores the loaded config in place of the event's stored one (one transaction), under the
 * requested event id.
 */
public final class EventBadgeStorage$loadEventBadgeConfig$1 implements Function1<Object, Unit> {
    public final EventBadgeStorage this$0;
    public final EventIdDomainBody body;

    public EventBadgeStorage$loadEventBadgeConfig$1(EventBadgeStorage storage, EventIdDomainBody body) {
        this.this$0 = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(Object response) {
        final EventBadgeConfigResponse r = (EventBadgeConfigResponse) response;
        // The row takes r.getId() as its own id but body.eventId as its event: an answer with id
        // 40, loaded for event 12, is stored as row 40 of event 12.
        final EventBadgeConfigDB config = new EventBadgeConfigDB(r.getId(), body.eventId, r.getPrinterDeviceName(),
                r.getPrinterLabelSize(), r.getAutomaticPrinting(), r.getTopText(), r.getTopTextFontSize(),
                r.getTopTextFontStyle(), r.getBottomText(), r.getBottomTextSize(), r.getBottomTextStyle(),
                r.getUserNameFontSize(), r.getUserNameFontStyle(), r.getUserPositionFontSize(),
                r.getUserPositionFontStyle(), r.getUserCompanyFontSize(), r.getUserCompanyFontStyle(),
                r.getQrCodeSize(), r.getUpdatedAt(), r.isEnabled(), r.getUserPositionVisible(),
                r.getUserCompanyVisible(), r.getUserFirstNameVisible(), r.getUserLastNameVisible(),
                r.getQrCodeVisible());
        // Delete and insert share a transaction, so an observer sees the old row or the new one,
        // never a moment with none; if the insert throws, the delete is rolled back.
        this$0.database.runInTransaction(() -> {
            // Clearing by event id, not by row id, also drops a stored row whose id differs from
            // the new one.
            this$0.eventBadgeDao.deleteByEventId(body.eventId);
            this$0.eventBadgeDao.insert(config);
        });
        return Unit.INSTANCE;
    }
}
