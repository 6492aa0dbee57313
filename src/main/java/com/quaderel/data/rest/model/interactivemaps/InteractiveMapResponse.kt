package com.quaderel.data.rest.model.interactivemaps

/**
 * An interactive map of an event component. The app reads nothing from it yet.
 */
class InteractiveMapResponse
