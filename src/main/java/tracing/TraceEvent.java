package tracing;

/**
 * A type the shrinker left only as a never-present value (CompatHelpers.assertNullTrace fails on
 * any non-null one); no member is read.
 */
public final class TraceEvent {
}
