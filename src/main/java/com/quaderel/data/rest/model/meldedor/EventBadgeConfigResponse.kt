package com.quaderel.data.rest.model.meldedor

/**
 * The badge print config of an event. The app reads nothing from it yet.
 */
class EventBadgeConfigResponse
