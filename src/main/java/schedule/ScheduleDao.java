package schedule;

import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.banner.BannerDB;

import java.util.List;

/**
 * Room DAO of RoomDB.scheduleDao: the banners table. Its queries are added with the callers that use them.
 */
public abstract class ScheduleDao {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper typeConverters = new ServiceMapper();

    /** Replaces the stored banners of the component with these, in one transaction (EventsStorage.loadBanners). */
    public abstract void replaceBanners(int componentId, List<BannerDB> banners);

    /** The stored banners of the event, in their order (EventsStorage.getBannersFromEvent). */
    public abstract List<BannerDB> getBannersOfEvent(int eventId);
}
