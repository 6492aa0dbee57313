package com.quaderel.data.rest.model.user

/**
 * The event-specific fields of the user. The app reads nothing from it yet.
 */
class UserSpecificFieldsRootResponse
