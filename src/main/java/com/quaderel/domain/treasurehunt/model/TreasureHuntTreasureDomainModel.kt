/*
 * Serializable treasure record whose scan limit, scans left and availability window are nullable,
 * so a treasure may lack any of them.
 */
package com.quaderel.domain.treasurehunt.model

import java.io.Serializable

data class TreasureHuntTreasureDomainModel(
    val id: Int,
    val name: String,
    val collected: Boolean,
    val points: Int,
    val scanLimit: Int?,
    val scansLeft: Int?,
    val availableStartTimestamp: Long?,
    val availableEndTimestamp: Long?,
) : Serializable
