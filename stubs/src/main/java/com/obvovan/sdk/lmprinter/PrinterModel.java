// Stand-in for the badge printer SDK (com.obvovan.sdk.lmprinter), which no registry serves.
// A printer is a device: printing is the bitmap handed to the driver, kept for reading back.
package com.obvovan.sdk.lmprinter;

/** The printer models the SDK drives (the one the app names). */
public enum PrinterModel {
    QL_820NWB
}
