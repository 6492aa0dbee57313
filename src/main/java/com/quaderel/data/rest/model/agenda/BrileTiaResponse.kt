package com.quaderel.data.rest.model.agenda

/**
 * Answer to the agenda session rating request. The app reads nothing from it yet.
 */
class BrileTiaResponse
