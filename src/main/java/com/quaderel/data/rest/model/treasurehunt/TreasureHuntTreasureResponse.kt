package com.quaderel.data.rest.model.treasurehunt

import com.google.gson.annotations.SerializedName

/**
 * A treasure of a treasure hunt and how the user stands with it. The scan limits and the
 * availability window are optional; the dates stay unparsed strings.
 */
data class TreasureHuntTreasureResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("scanned_by_me")
    val scannedByMe: Boolean,
    @SerializedName("points")
    val points: Int,
    @SerializedName("scan_limit")
    val scanLimit: Int?,
    @SerializedName("scans_left")
    val scansLeft: Int?,
    @SerializedName("available_start_date")
    val availableStartDate: String?,
    @SerializedName("available_end_date")
    val availableEndDate: String?,
)
