package com.quaderel.data.rest.model.partners

/**
 * A category of partners. The app reads nothing from it yet.
 */
class PartnersCategoryResponse
