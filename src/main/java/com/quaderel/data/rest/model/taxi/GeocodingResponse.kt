package com.quaderel.data.rest.model.taxi

/**
 * Answer of the geocoding service for a position. The app reads nothing from it yet.
 */
class GeocodingResponse
