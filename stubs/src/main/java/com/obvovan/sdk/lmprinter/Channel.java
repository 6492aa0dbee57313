// Stand-in for the badge printer SDK (com.obvovan.sdk.lmprinter), which no registry serves.
// A printer is a device: printing is the bitmap handed to the driver, kept for reading back.
package com.obvovan.sdk.lmprinter;

import java.util.HashMap;
import java.util.Map;

/** The way to reach one printer: here a Wi-Fi channel to an IP address, with what a search learnt. */
public class Channel {
    /** Facts a printer search learns about the printer. */
    public enum ExtraInfoKey {
        ModelName,
        SerialNubmer,
        MACAddress,
        NodeName,
        Location
    }

    final String ipAddress;
    final Map<ExtraInfoKey, String> extraInfo;

    private Channel(String ipAddress, Map<ExtraInfoKey, String> extraInfo) {
        this.ipAddress = ipAddress;
        this.extraInfo = extraInfo == null ? new HashMap<>() : new HashMap<>(extraInfo);
    }

    public static Channel newWifiChannel(String ipAddress, Map<ExtraInfoKey, String> extraInfo) {
        return new Channel(ipAddress, extraInfo);
    }
}
