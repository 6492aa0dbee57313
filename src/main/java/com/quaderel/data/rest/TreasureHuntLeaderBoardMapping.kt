package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.treasurehunt.TreasureHuntUserWithPointsResponse

internal class TreasureHuntLeaderBoardMapping : (Any?) -> Any? {

    /**
     * Only the outer List is checked here, and the elements go to RestModelMapper untyped.
     */
    override fun invoke(restResponse: Any?): Any? =
        RestModelMapper.toDomainTreasureHuntLeaderBoardRow(restResponse as List<TreasureHuntUserWithPointsResponse>)
}
