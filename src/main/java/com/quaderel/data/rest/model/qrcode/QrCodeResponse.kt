package com.quaderel.data.rest.model.qrcode

import com.google.gson.annotations.SerializedName

/**
 * Answer to scanning a QR code of the QR code component: the code's id, the text to show once the
 * user joined its user groups, and the deep link it leads to (none when null).
 */
class QrCodeResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String?,
    @SerializedName("deep_link")
    val deepLink: String?,
)
