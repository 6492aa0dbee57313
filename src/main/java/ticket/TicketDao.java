package ticket;

import exhibitors.ExhibitorDao;

import java.util.List;

/**
 * Room DAO of RoomDB.ticketDao: the exhibitors table (ExhibitorDB rows) as ModeratorStorage uses it
 * (its exhibitor_moderators query runs through RoomQueryCallable kind 12). Other queries are added
 * with the callers that use them. It is the exhibitors DAO the exhibitor insert adapter (kind 24)
 * casts its owner to, hence an ExhibitorDao.
 */
public abstract class TicketDao extends ExhibitorDao {

    /** Inserts the exhibitors, ignoring those whose key is stored. */
    public abstract void insertAll(List exhibitors);

    /** Sets whether a stored exhibitor is sold out (null: unknown). */
    public abstract void updateSoldOut(int exhibitorId, Boolean soldOut);

    /** The ids of the component's stored exhibitors. */
    public abstract List<Integer> retrieveExhibitorIds(int componentId);

    /** Deletes the exhibitors (their contact persons, files and stands cascade). */
    public abstract void deleteByIds(List<Integer> ids);

    /** Inserts the exhibitors, and updates in place those already stored (so their stands stay). */
    public abstract void upsert(List exhibitors);

    /** Replaces the contact persons and files of the exhibitors by these. */
    public abstract void replaceContactPersonsAndAttachments(List<Integer> exhibitorIds, List contactPersons, List attachments);
}
