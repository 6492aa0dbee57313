package com.quaderel.data.rest.model.pelravan

/**
 * The user's answer to one meeting filter group, sent in SavePelraVanFiltersRequestBody. No code
 * builds one yet.
 */
class BMFilterResponse
