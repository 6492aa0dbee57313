package meeting;

import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;

import java.util.List;

/**
 * Room DAO of RoomDB.pelraVanFilterTagDao: the meeting_filter_tags rows (the answers of a filter
 * group, selected or not).
 */
public abstract class BusinessMatchingFilterTagDao {

    /** Ids of the group's stored tags. */
    public abstract List<Integer> selectTagIDsByFilterGroupId(int filterGroupId);

    public abstract void deleteAllByTagIds(List<Integer> ids);

    /** Stores the tags, replacing stored rows of the same id (no table refers to a tag row). */
    public abstract void insert(List<PelraVanFilterTagDB> tags);
}
