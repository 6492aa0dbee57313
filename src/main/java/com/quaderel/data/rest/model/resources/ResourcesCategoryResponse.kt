package com.quaderel.data.rest.model.resources

/**
 * A category of web resources. The app reads nothing from it yet.
 */
class ResourcesCategoryResponse
