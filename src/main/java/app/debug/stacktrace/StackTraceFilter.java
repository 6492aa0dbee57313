/*
 * Contract for turning a stack trace array into a filtered one.
 */
package app.debug.stacktrace;

public interface StackTraceFilter {

    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
