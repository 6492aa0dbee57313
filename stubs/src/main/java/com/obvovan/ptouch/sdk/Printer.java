// Stand-in for the older badge printer SDK (com.obvovan.ptouch.sdk), which no registry serves:
// the classes CompatHelpers (its outlined bucket) names.
package com.obvovan.ptouch.sdk;

/** The printer of the older SDK. */
public class Printer {
    private static final PrinterStatus RESULT = new PrinterStatus();

    private Printer() {
    }

    /** The status of the last operation. */
    public static PrinterStatus getResult() {
        return RESULT;
    }
}
