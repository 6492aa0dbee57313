package com.quaderel.data.database.model.checkin

/**
 * A row of event_badge_configs: the printer and the badge layout of an event. topText and
 * bottomText may be absent; the font styles are stored as text.
 */
data class EventBadgeConfigDB(
    @JvmField val id: Int,
    @JvmField val eventId: Int,
    @JvmField val printerDeviceName: String,
    @JvmField val printerLabelSize: String,
    @JvmField val automaticPrinting: Boolean,
    @JvmField val topText: String?,
    @JvmField val topTextFontSize: Int,
    @JvmField val topTextFontStyle: String,
    @JvmField val bottomText: String?,
    @JvmField val bottomTextSize: Int,
    @JvmField val bottomTextStyle: String,
    @JvmField val userNameFontSize: Int,
    @JvmField val userNameFontStyle: String,
    @JvmField val userPositionFontSize: Int,
    @JvmField val userPositionFontStyle: String,
    @JvmField val userCompanyFontSize: Int,
    @JvmField val userCompanyFontStyle: String,
    @JvmField val qrCodeSize: Int,
    @JvmField val updatedAt: String,
    @JvmField val isEnabled: Boolean,
    @JvmField val userPositionVisible: Boolean,
    @JvmField val userCompanyVisible: Boolean,
    @JvmField val userFirstNameVisible: Boolean,
    @JvmField val userLastNameVisible: Boolean,
    @JvmField val qrCodeVisible: Boolean,
)
