/*
 * Builds leaderboard entries from server responses, ordered by place ascending, copying groupName,
 * totalAmount, company, isMine and place.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.targispecjal.TargiSpecjalLeaderBoardEntryResponse
import leaderboard.LeaderBoardEntryDomainModel

internal class TargiSpecjalLeaderBoardMapping : (Any?) -> Any? {

    /**
     * sortedBy is stable, so places 3, 1, 2 come out as 1, 2, 3, and tied places keep server
     * order.
     */
    override fun invoke(p1: Any?): Any? =
        (p1 as List<TargiSpecjalLeaderBoardEntryResponse>)
            .sortedBy { it.place }
            .map { response ->
                response.run {
                    LeaderBoardEntryDomainModel(
                        groupName,
                        totalAmount,
                        company,
                        isMine,
                        place,
                    )
                }
            }
}
