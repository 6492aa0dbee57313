package agendaitem;

import com.quaderel.data.database.model.event.ComponentDB;

import java.util.List;

import io.reactivex.Observable;

/**
 * Room DAO of RoomDB.agendaItemDao. Its queries are added with the callers that use them.
 */
public abstract class AgendaItemDao {

    /** The event's stored components (rows of components). */
    public abstract List<ComponentDB> getComponentsByEventId(int eventId);

    /** The event's stored components, again whenever the components table changes. */
    public abstract Observable<List<ComponentDB>> observeByEventId(int eventId);
}
