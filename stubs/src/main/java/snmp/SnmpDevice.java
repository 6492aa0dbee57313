// Stand-in for the SNMP part of the badge printer SDK, which no registry serves: no network is
// queried, so a search finds no device and no device answers.
package snmp;

/** A device that answered an SNMP discovery. */
public class SnmpDevice {
    private final String ipAddress;

    public SnmpDevice(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }
}
