// Stand-in for the badge printer SDK (com.obvovan.sdk.lmprinter), which no registry serves.
// A printer is a device: printing is the bitmap handed to the driver, kept for reading back.
package com.obvovan.sdk.lmprinter;

/** The SDK's log. */
public class Log {
    /** How serious a log line is. */
    public enum Level {
        Debug,
        Info,
        Warning,
        Error
    }
}
