// Stand-in for the badge printer SDK (com.obvovan.sdk.lmprinter), which no registry serves.
// A printer is a device: printing is the bitmap handed to the driver, kept for reading back.
package com.obvovan.sdk.lmprinter;

/** How long a network printer search waits, and whether the device shares its connection. */
public class NetworkSearchOption {
    private final double searchDurationSecond;
    private final boolean isTethering;

    public NetworkSearchOption(double searchDurationSecond, boolean isTethering) {
        this.searchDurationSecond = searchDurationSecond;
        this.isTethering = isTethering;
    }

    public double getSearchDurationSecond() {
        return searchDurationSecond;
    }

    public boolean isTethering() {
        return isTethering;
    }
}
