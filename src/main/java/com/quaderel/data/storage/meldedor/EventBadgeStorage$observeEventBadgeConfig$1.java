package com.quaderel.data.storage.meldedor;

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;
import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel;

import kotlin.jvm.functions.Function1;

/** Each stored version of the config as the badge printing takes it (see getEventBadgeConfig). */
public final class EventBadgeStorage$observeEventBadgeConfig$1 implements Function1<Object, EventBadgeConfigDomainModel> {

    @Override
    public EventBadgeConfigDomainModel invoke(Object row) {
        return EventBadgeStorage$getEventBadgeConfig$1.toDomain((EventBadgeConfigDB) row);
    }
}
