package sync;

import com.quaderel.data.storage.pelravan.PelraVanStorage;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.BiFunction;

/**
 * Combines PelraVanStorage's two observed streams (combineLatest): the ids of the event's stored
 * components and the accepted meetings. Mode 0 (one component's meetings) and mode 1 (the whole
 * event's) both keep the meetings whose component is stored for the event, in time order
 * (meetings without a time last).
 */
public final class SyncCombiner implements BiFunction<Object, Object, Object> {
    public final PelraVanStorage storage;
    public final int mode;

    public SyncCombiner(PelraVanStorage storage, int mode) {
        this.storage = storage;
        this.mode = mode;
    }

    @Override
    public Object apply(Object componentIds, Object meetings) {
        final Collection<?> ids = (Collection<?>) componentIds;
        final List<PelraVanMeetingDomainModel> result = new ArrayList<PelraVanMeetingDomainModel>();
        for (Object meeting : (List<?>) meetings) {
            final PelraVanMeetingDomainModel model = (PelraVanMeetingDomainModel) meeting;
            if (ids.contains(model.componentId)) {
                result.add(model);
            }
        }
        result.sort((first, second) -> Long.compare(
                first.startTimestamp == null ? Long.MAX_VALUE : first.startTimestamp,
                second.startTimestamp == null ? Long.MAX_VALUE : second.startTimestamp));
        return result;
    }
}
