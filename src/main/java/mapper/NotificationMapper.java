/*
 * Converts stored NotificationDB rows into NotificationDomainModel values. The list overload maps
 * each row through the single-row overload and keeps their order. The subtype goes through
 * NotificationSubtype.fromValue, and the event is mapped by BookingReservationMapper only when the
 * row has one.
 */
package mapper;

import com.quaderel.data.database.model.notification.NotificationDB;
import com.quaderel.data.mapper.BookingReservationMapper;
import com.quaderel.domain.notifications.NotificationDomainModel;
import com.quaderel.domain.notifications.NotificationSubtype;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns stored notifications into domain models, field by field (message becomes the subtitle,
 * deepLink the link; an empty iconUrl, what the server mapping stores, becomes null).
 */
public final class NotificationMapper {

    public static NotificationDomainModel toDomain(NotificationDB db) {
        return new NotificationDomainModel(
                db.id,
                db.type,
                NotificationSubtype.fromValue(db.subtype),
                db.title,
                db.message,
                db.deepLink,
                db.iconUrl.isEmpty() ? null : db.iconUrl,
                db.createdAtTimestamp,
                db.readAt,
                db.event == null ? null : BookingReservationMapper.toEventDisplayData(db.event));
    }

    public static List<NotificationDomainModel> toDomain(List<NotificationDB> notifications) {
        // The list is pre-sized to the input, and an empty input gives an empty list.
        List<NotificationDomainModel> result = new ArrayList<NotificationDomainModel>(notifications.size());
        for (NotificationDB notification : notifications) {
            result.add(toDomain(notification));
        }
        return result;
    }
}
