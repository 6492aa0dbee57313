// Stand-in for the older badge printer SDK (com.obvovan.ptouch.sdk), which no registry serves:
// the classes CompatHelpers (its outlined bucket) names.
package com.obvovan.ptouch.sdk;

import com.obvovan.sdk.lmprinter.Log;

/** Writes the SDK's log lines to the Android log. */
public class Logging {
    private Logging() {
    }

    /** Logs the message under the tag, at the level, with the line of code it came from. */
    public static void sendLogWithLevelV3(Log.Level logLevel, String tag, int level, String message, int line) {
        int priority;
        switch (logLevel) {
            case Error:
                priority = android.util.Log.ERROR;
                break;
            case Warning:
                priority = android.util.Log.WARN;
                break;
            case Info:
                priority = android.util.Log.INFO;
                break;
            default:
                priority = android.util.Log.DEBUG;
                break;
        }
        android.util.Log.println(priority, tag, message + " (level " + level + ", line " + line + ")");
    }

    /** The line number of the code that called the method calling this one. */
    public static int getCurrentLine() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        return stack.length > 2 ? stack[2].getLineNumber() : -1;
    }
}
