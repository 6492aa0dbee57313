package com.quaderel.domain.eventbadge.model

import java.io.Serializable

/**
 * The badge printing config of an event (event_badge_configs, with isEnabled as printEnabled),
 * together with the printer settings kept on this device (bluetoothChannel, ipAddress,
 * numberOfCopies), which override the event's own values: see GetEventBadgeConfigUseCase and
 * QrReaderViewModel.observeEventBadgeConfig. The printer model and the badge layout (top and
 * bottom text, font styles, QR code visibility) are what PrinterService draws and prints with.
 */
data class EventBadgeConfigDomainModel(
    @JvmField val eventId: Int,
    @JvmField val printEnabled: Boolean,
    @JvmField val labelSize: String,
    @JvmField val automaticPrinting: Boolean,
    @JvmField val userNameFontSize: Int,
    @JvmField val userPositionFontSize: Int,
    @JvmField val userCompanyFontSize: Int,
    @JvmField val qrCodeSize: Int,
    @JvmField val userPositionVisible: Boolean,
    @JvmField val userCompanyVisible: Boolean,
    @JvmField val userFirstNameVisible: Boolean,
    @JvmField val userLastNameVisible: Boolean,
    @JvmField val bluetoothChannel: String?,
    @JvmField val ipAddress: String?,
    @JvmField val numberOfCopies: Int,
    @JvmField val printerDeviceName: String,
    @JvmField val qrCodeVisible: Boolean,
    @JvmField val topText: String?,
    @JvmField val topTextFontSize: Int,
    @JvmField val topTextFontStyle: String,
    @JvmField val bottomText: String?,
    @JvmField val bottomTextSize: Int,
    @JvmField val bottomTextStyle: String,
    @JvmField val userNameFontStyle: String,
    @JvmField val userPositionFontStyle: String,
    @JvmField val userCompanyFontStyle: String,
) : Serializable
