package com.quaderel.domain.resources

/**
 * The kind of a resource, stored as its value text. The kinds themselves are added with the
 * resource screens that name them.
 */
abstract class ResourceType(val value: String)
