package resource

/**
 * A value that may be absent, so a stream or LiveData can carry "nothing" as an item:
 * Resource(null) stands for no value. Java callers read the field directly.
 */
data class Resource<T>(@JvmField val data: T?)
