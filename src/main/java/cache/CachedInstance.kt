package cache

/**
 * The type of app.util.cachedInstance, an instance kept once made. No caller reads it yet.
 */
class CachedInstance
