package com.quaderel.data.rest.model.meldedor

import com.google.gson.annotations.SerializedName

/**
 * The badge print config of an event: the printer, the label and how each part of the badge is
 * printed (font sizes in points, styles as text, what is visible). top_text and bottom_text may be
 * missing; updated_at stays an unparsed date string.
 */
data class EventBadgeConfigResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_id") val eventId: Int,
    @SerializedName("printer_device_name") val printerDeviceName: String,
    @SerializedName("printer_label_size") val printerLabelSize: String,
    @SerializedName("automatic_printing") val automaticPrinting: Boolean,
    @SerializedName("top_text") val topText: String?,
    @SerializedName("top_text_font_size") val topTextFontSize: Int,
    @SerializedName("top_text_font_style") val topTextFontStyle: String,
    @SerializedName("bottom_text") val bottomText: String?,
    @SerializedName("bottom_text_font_size") val bottomTextSize: Int,
    @SerializedName("bottom_text_font_style") val bottomTextStyle: String,
    @SerializedName("user_name_font_size") val userNameFontSize: Int,
    @SerializedName("user_name_font_style") val userNameFontStyle: String,
    @SerializedName("user_position_font_size") val userPositionFontSize: Int,
    @SerializedName("user_position_font_style") val userPositionFontStyle: String,
    @SerializedName("user_company_font_size") val userCompanyFontSize: Int,
    @SerializedName("user_company_font_style") val userCompanyFontStyle: String,
    @SerializedName("qr_code_size") val qrCodeSize: Int,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("enabled") val isEnabled: Boolean,
    @SerializedName("user_position_visible") val userPositionVisible: Boolean,
    @SerializedName("user_company_visible") val userCompanyVisible: Boolean,
    @SerializedName("user_first_name_visible") val userFirstNameVisible: Boolean,
    @SerializedName("user_last_name_visible") val userLastNameVisible: Boolean,
    @SerializedName("qr_code_visible") val qrCodeVisible: Boolean,
)
