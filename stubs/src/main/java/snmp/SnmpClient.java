// Stand-in for the SNMP part of the badge printer SDK, which no registry serves: no network is
// queried, so a search finds no device and no device answers.
package snmp;

import java.util.Vector;

/** Sends SNMP requests. */
public class SnmpClient {
    /** The devices that answer a discovery on the local network: none here. */
    public Vector<SnmpDevice> discoverDevices(String community, boolean isTethering) {
        return new Vector<>();
    }

    /** The value a device gives for the OID: empty, as no device answers here. */
    public String getOidValue(String ipAddress, String oid) {
        return "";
    }
}
