// Stand-in for the older badge printer SDK (com.obvovan.ptouch.sdk), which no registry serves:
// the classes CompatHelpers (its outlined bucket) names.
package com.obvovan.ptouch.sdk;

/** The status a printer operation ends with. */
public class PrinterStatus {
}
