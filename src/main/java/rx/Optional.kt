package rx

/**
 * A value that may be absent, for streams and live data that cannot carry null (a banner the
 * schedule shows or not).
 */
data class Optional<T>(@JvmField val value: T?)
