package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntTreasureResponse

internal class TreasureHuntMyPointsMapping : (Any?) -> Any? {

    /**
     * Gives one treasure per response element, in response order, and map casts each element as it
     * reads it.
     */
    override fun invoke(p1: Any?): Any? =
        (p1 as List<TreasureHuntTreasureResponse>).map { RestModelMapper.toDomainTreasureHuntTreasure(it) }
}
