package com.quaderel.data.storage.meldedor;

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;
import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel;

import kotlin.jvm.functions.Function1;

/**
 * The stored config as the badge printing takes it: isEnabled becomes printEnabled and the label
 * size labelSize. The device's own printer settings (bluetooth channel, IP address, copies) are
 * not part of the event's config: none, none and one copy until GetEventBadgeConfigUseCase lays
 * the stored settings over it.
 */
public final class EventBadgeStorage$getEventBadgeConfig$1 implements Function1<Object, EventBadgeConfigDomainModel> {

    @Override
    public EventBadgeConfigDomainModel invoke(Object row) {
        return toDomain((EventBadgeConfigDB) row);
    }

    static EventBadgeConfigDomainModel toDomain(EventBadgeConfigDB db) {
        return new EventBadgeConfigDomainModel(
                db.eventId,
                db.isEnabled,
                db.printerLabelSize,
                db.automaticPrinting,
                db.userNameFontSize,
                db.userPositionFontSize,
                db.userCompanyFontSize,
                db.qrCodeSize,
                db.userPositionVisible,
                db.userCompanyVisible,
                db.userFirstNameVisible,
                db.userLastNameVisible,
                null,
                null,
                1,
                db.printerDeviceName,
                db.qrCodeVisible,
                db.topText,
                db.topTextFontSize,
                db.topTextFontStyle,
                db.bottomText,
                db.bottomTextSize,
                db.bottomTextStyle,
                db.userNameFontStyle,
                db.userPositionFontStyle,
                db.userCompanyFontStyle);
    }
}
