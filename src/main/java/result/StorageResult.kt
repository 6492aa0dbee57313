package result

/**
 * The result of a friends storage request (add user, accept, reject or load invitations) that
 * the storage republishes to its observers. The callers read nothing of it.
 */
class StorageResult
