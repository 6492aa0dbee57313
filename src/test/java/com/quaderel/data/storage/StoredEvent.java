package com.quaderel.data.storage;

import app.database.insert.MultiEntityInsertAdapter;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.mapper.RestModelMapper;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.model.component.RestComponent;
import icon.ComponentIcon;

/**
 * Test helper: stores an event and its components from the server in Room, as the events storage
 * does when the user opens the event (the partners and booking rows point at the components).
 */
final class StoredEvent {

    private StoredEvent() {
    }

    static void store(RoomDB db, RestApiManager api, int eventId) {
        db.runInTransaction(() -> {
            new MultiEntityInsertAdapter(null, db, 14).insert(RestModelMapper.INSTANCE.toEventDB(api.getEvent(eventId).blockingGet()));
            MultiEntityInsertAdapter components = new MultiEntityInsertAdapter(null, db, 13);
            for (RestComponent c : api.getComponents(eventId).blockingGet()) {
                components.insert(new ComponentDB(c.getId(), c.getEventId(), c.getLabel(), c.getComponentName(), (int) c.getOrder(),
                        c.isDefault(), c.isVisibleInApp(), c.getUuid(), "{}", new ComponentIcon(c.getIcon().getUuid(), c.getIcon().getUrl())));
            }
        });
    }
}
