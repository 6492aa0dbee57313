package com.quaderel.data.rest.model

/**
 * This device's id, sent by AuthHeaderInterceptor in the "DeviceId" header of every request.
 */
data class DeviceIdRestModel(val value: String)
