package com.quaderel.data.rest.model.jalvetec

/**
 * A category of audio-visual items. The app reads nothing from it yet.
 */
class JalveTecCategoryResponse
