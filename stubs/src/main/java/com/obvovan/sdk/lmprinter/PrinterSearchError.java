// Stand-in for the badge printer SDK (com.obvovan.sdk.lmprinter), which no registry serves.
// A printer is a device: printing is the bitmap handed to the driver, kept for reading back.
package com.obvovan.sdk.lmprinter;

/** The outcome of a printer search. */
public class PrinterSearchError {
    public enum ErrorCode {
        NoError,
        Canceled,
        AlreadySearching,
        UnknownError
    }
}
