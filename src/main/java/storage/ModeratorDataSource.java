package storage;

import app.domain.event.EventIdDomainBody;

import exhibitor.SetExhibitorSoldOutStatusDomainBody;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * An event's moderator accesses of the signed-in user and what a moderator does with them
 * (implemented by com.quaderel.data.storage.moderator.ModeratorStorage).
 */
public interface ModeratorDataSource {

    Single loadModeratorAccesses(EventIdDomainBody domainBody);

    Observable observeModeratorAccesses(EventIdDomainBody domainBody);

    Single setExhibitorSoldOutStatus(SetExhibitorSoldOutStatusDomainBody domainBody);
}
