/*
 * Casts the untyped list to filter group responses and maps them into filter groups with the
 * shared mapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanFilterGroupResponse

internal object RestApiManagerLoadPelraVanFilters1 :
    Function1<List<*>, Any> {

    override fun invoke(response: List<*>) =
        RestModelMapper.toPelraVanFilterGroups(response as List<PelraVanFilterGroupResponse>)
}
