package data.database.leadscan;

import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.leadscan.LeadScanDB;

import io.reactivex.Observable;

import java.util.List;

/**
 * Room DAO of RoomDB.leadScanDao: the leads of a lead scan component (lead_scans).
 */
public abstract class LeadScanConverter {
    /** The type converters the insert adapters reach through their owner DAO. */
    public final ServiceMapper serviceMapper = new ServiceMapper();

    /** The component's leads, newest first, again on every change. */
    public abstract Observable<List<LeadScanDB>> observeLeadScans(int componentId);

    /** One stored lead, or null. */
    public abstract LeadScanDB getLeadScan(int leadId);

    /** Stores a lead in place of the stored one with its id. */
    public abstract void insertLeadScan(LeadScanDB lead);

    /** The component's leads as the server lists them, in place of the stored ones. */
    public abstract void replaceLeadScans(int componentId, List<LeadScanDB> leads);

    public abstract void deleteLeadScan(LeadScanDB lead);
}
